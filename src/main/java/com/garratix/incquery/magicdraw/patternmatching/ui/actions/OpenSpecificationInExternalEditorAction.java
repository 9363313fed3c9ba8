package com.garratix.incquery.magicdraw.patternmatching.ui.actions;

import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.uml.actions.SingleModelElementAction;
import com.nomagic.magicdraw.utils.MDLog;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * Opens the query text of a query definition (or of its LiteralString) in the external editor
 * that the EDITOR environment variable names, waits for the editor to exit and writes the saved
 * text back.
 */
public class OpenSpecificationInExternalEditorAction extends SingleModelElementAction {

	private static final long serialVersionUID = -6893318167520437652L;

	public OpenSpecificationInExternalEditorAction() {
		super("OPEN_SPECIFICATION_IN_EXTERNAL_EDITOR", "Open in External Editor", null, null);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Element element = getElement();
		Optional<String> text = CustomQueryDefinitionProfile.extractQuerySpecificationText(element);
		// The editor command is split on spaces, so "code --wait" works; the file comes last.
		String editor = System.getenv("EDITOR");
		if (!text.isPresent() || editor == null || editor.trim().isEmpty()) {
			MDLog.getGeneralLog().warn("No query text or no EDITOR to open it in");
			return;
		}
		try {
			Path file = Files.createTempFile("query", ".vql");
			try {
				Files.writeString(file, text.get());
				List<String> command = new ArrayList<String>(Arrays.asList(editor.trim().split(" +")));
				command.add(file.toString());
				new ProcessBuilder(command).inheritIO().start().waitFor();
				String edited = Files.readString(file);
				if (!edited.equals(text.get())) {
					Project project = Project.getProject(element);
					SessionManager.getInstance().createSession(project, "Edit query specification");
					try {
						CustomQueryDefinitionProfile.writeEditedQuerySpecificationText(element, edited);
					} catch (RuntimeException writeError) {
						SessionManager.getInstance().cancelSession(project);
						throw writeError;
					}
					SessionManager.getInstance().closeSession(project);
				}
			} finally {
				Files.delete(file);
			}
		} catch (IOException | InterruptedException ex) {
			MDLog.getGeneralLog().error("Could not edit the query text in " + editor, ex);
		}
	}
}
