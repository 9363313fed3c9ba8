/*
 * Adds a browser context-menu entry that generates a VQL query library from a selected profile.
 * configure offers the entry only when every selected node is a Profile. The action asks for a
 * target package or QUERY_GROUP element. It then runs a background task that loads the IncQuery
 * result profile module and renders the profile to VQL text with ProfileQueryLibraryGenerator. The
 * task stores that text on a new class stereotyped QUERY_DEFINITION and adds the class under the
 * chosen target. The task opens a session only when none exists and closes only a session it
 * opened.
 */
package com.garratix.incquery.magicdraw.actions;

import com.garratix.incquery.magicdraw.patternmatching.CustomQueryDefinitionProfile;
import com.garratix.incquery.magicdraw.patternmatching.generator.ProfileQueryLibraryGenerator;
import com.garratix.incquery.magicdraw.patternmatching.ui.PatternMatchingWindowConfigurator;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.magicdraw.actions.BrowserContextAMConfigurator;
import com.nomagic.magicdraw.actions.MDActionsCategory;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectDescriptorsFactory;
import com.nomagic.magicdraw.core.project.ProjectsManager;
import com.nomagic.magicdraw.openapi.uml.ModelElementsManager;
import com.nomagic.magicdraw.openapi.uml.ReadOnlyElementException;
import com.nomagic.magicdraw.openapi.uml.SessionManager;
import com.nomagic.magicdraw.task.BackgroundTaskRunner;
import com.nomagic.magicdraw.ui.browser.Node;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.ui.browser.actions.DefaultBrowserAction;
import com.nomagic.magicdraw.ui.dialogs.MDDialogParentProvider;
import com.nomagic.magicdraw.ui.dialogs.SelectElementInfo;
import com.nomagic.magicdraw.ui.dialogs.SelectElementTypes;
import com.nomagic.magicdraw.ui.dialogs.selection.ElementSelectionDlg;
import com.nomagic.magicdraw.ui.dialogs.selection.ElementSelectionDlgFactory;
import com.nomagic.magicdraw.ui.dialogs.selection.TypeFilterImpl;
import com.nomagic.magicdraw.uml.BaseElement;
import com.nomagic.magicdraw.uml.ClassTypes;
import com.nomagic.task.ProgressStatus;
import com.nomagic.task.RunnableWithProgress;
import com.nomagic.uml2.ext.jmi.helpers.StereotypesHelper;
import com.nomagic.uml2.ext.magicdraw.auxiliaryconstructs.mdmodels.Model;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Element;
import com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Slot;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Profile;
import com.nomagic.uml2.ext.magicdraw.mdprofiles.Stereotype;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Collection;
import java.util.List;

import javax.swing.Icon;

public class ProfileVqlLibraryConfigurator implements BrowserContextAMConfigurator {

	private static final String ACTION_ID = "CREATE_VQL_PROFILE_LIB";
	private static final String ACTION_NAME = "Create VQL Library for Profile";

	/**
	 * The filter accepts any package except a Model. Every other element must carry the
	 * QUERY_GROUP stereotype, and such elements are cast to Element for that check.
	 */
	private class ProfileElementFilter extends TypeFilterImpl {
		public ProfileElementFilter(final Collection<?> types) {
			// The raw cast bridges the wildcard collection to the constructor parameter type.
			super((Collection) types);
		}

		@Override
		public boolean accept(BaseElement be, boolean isGlobal) {
			if (be instanceof com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package){
				return !(be instanceof Model);
			} 
			return StereotypesHelper.hasStereotype((Element)be, CustomQueryDefinitionProfile.QUERY_GROUP);
		}

	}

	public class GenerateVqlLibraryAction extends DefaultBrowserAction {


		private static final long serialVersionUID = 3332763903038483851L;
		private Profile profile;
		
		/**
		 * The profile is fixed when the action is created, and configure creates one action for
		 * each invocation.
		 */
		public GenerateVqlLibraryAction(Profile profiles) {
			super(ACTION_ID, ACTION_NAME, null, null);
			this.profile = profiles;
		}
		
		@Override
		public Icon getIcon() {
			return PatternMatchingWindowConfigurator.WINDOW_ICON;
		}
		
		@Override
		public void actionPerformed(ActionEvent e) {
			final ElementSelectionDlg dlg = ElementSelectionDlgFactory
					.create(MDDialogParentProvider.getProvider()
							.getDialogParent());
			// The type list holds all Package subtypes plus Class. It serves as the selectable,
			// used-as-type and creatable types of the dialog.
			final List<Class<? extends BaseElement>> types = ClassTypes
					.getSubtypes(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Package.class);
			types.add(com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class.class);
	
	
			SelectElementTypes set = new SelectElementTypes(types, types, null, types);
			SelectElementInfo info = new SelectElementInfo(true, false, null, true);
			
			// The same filter instance is passed twice to initSingle, so both filtering roles
			// apply one rule.
			ProfileElementFilter filter = new ProfileElementFilter(set.select);
			ElementSelectionDlgFactory.initSingle(dlg, info, filter, filter, set.usedAsTypes, set.create, null);
	
			dlg.show();
			// If the dialog is cancelled, nothing is generated and no session is touched.
			if (dlg.isOkClicked()) {

				BackgroundTaskRunner.runWithProgressStatus(new RunnableWithProgress() {
					@Override
					public void run(ProgressStatus progressStatus) {
						
						// Temporary session started, if not available
						final boolean sessionOpenedHere = !SessionManager.getInstance().isSessionCreated();
						if(sessionOpenedHere){
							SessionManager.getInstance().createSession("Generating VQL Library for Profile: " + profile.getName());
						}
						Project project = Application.getInstance().getProject();
						final ProjectsManager projectsManager = Application.getInstance().getProjectsManager();
						String profileLibraryPath = Application.environment().getProfilesDirectory();
						// The result profile is resolved from the application's profiles
						// directory. It is attached as a module only when a project is active.
						final File resultProfileFile = new File(profileLibraryPath +  File.separator + "IncQuery_Result_Profile.mdzip");
						if(project != null){
							projectsManager.useModule(project, ProjectDescriptorsFactory.createProjectDescriptor(resultProfileFile.toURI()));
						}
						
						BaseElement selected = dlg.getSelectedElement();

						// The whole profile is rendered into a single VQL string, which is stored
						// as the value of the QUERY_DEFINITION pattern slot.
						String vqlProfile = new ProfileQueryLibraryGenerator(profile).generateVQLProfile();
						com.nomagic.uml2.ext.magicdraw.classes.mdkernel.Class libraryClass = project.getElementsFactory().createClassInstance();
						libraryClass.setName(profile.getName() + " VQL Library");
						Stereotype queryStereotype = StereotypesHelper.getStereotype(project, CustomQueryDefinitionProfile.QUERY_DEFINITION);
						StereotypesHelper.addStereotype(libraryClass, queryStereotype);
						Slot queryPatternSlot = StereotypesHelper.getSlot(libraryClass, queryStereotype, CustomQueryDefinitionProfile.QUERY_DEFINITION_PATTERN, true);
						StereotypesHelper.addSlotValue(queryPatternSlot, vqlProfile, true);
						
						
						try {
							// addElement places the new class under the element picked in the
							// dialog. If that target is read-only, an error is shown and the class
							// stays unplaced. The session is still closed below.
							ModelElementsManager.getInstance().addElement(libraryClass,
									(Element) selected);
						} catch (ReadOnlyElementException e) {
							e.printStackTrace();
							Application.getInstance().getGUILog().showError("Could not generate VQL Library for Profile: " + profile.getName() + " - the selected target is read-only.");
						}
						
						// The isSessionCreated check avoids closing a session that is no longer
						// open.
						if (sessionOpenedHere && SessionManager.getInstance().isSessionCreated()) {
							SessionManager.getInstance().closeSession();
						}
						
					}
				}, "Generating VQL Library for Profile: " + profile.getName(), false);


			}
		}
	}
	
	
	@Override
	public int getPriority() {
		return 10;
	}

	@Override
	public void configure(ActionsManager manager, Tree tree) {
		// A fresh category is built on every call but is registered with the manager only once a
		// profile has been found.
		ActionsCategory category = new MDActionsCategory(ACTION_ID, ACTION_NAME);
		Profile selectedProfile = null;
		// Example: selecting [Profile A, Profile B] leaves B as the target, since the last profile
		// wins. Selecting [Profile A, Package] returns at the package and adds nothing.
		for (Node selected : tree.getSelectedNodes()) {
			Object userObject = selected.getUserObject();
			if (userObject instanceof Profile) {
				selectedProfile = (Profile) userObject;
				category.setEnabled(true);
				continue;
			}
			// disable if the selection contains elements other than profiles
			category.setEnabled(false);
			return;
		}
		// An empty selection leaves selectedProfile null, so no menu entry is added.
		if (selectedProfile == null) {
			return;
		}
		category.addAction(new GenerateVqlLibraryAction(selectedProfile));
		manager.addCategory(category);
	}
}
