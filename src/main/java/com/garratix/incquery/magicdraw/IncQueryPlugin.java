/*
 * Hooks the IncQuery features into MagicDraw as a licensed plugin. init() registers a project
 * listener, menu, containment-browser and generic-table toolbar action configurators, a pattern
 * matching window configurator and a save participant, then loads the VIATRA pattern language. The
 * listener ties per-project state to the project's life: on open it gets the query adapter and
 * registers quick-fix rules, and before close it disposes the quick-fix transformation and then
 * the adapter. The licensing callbacks keep a reader-mode flag and read the EULA text from the
 * install root.
 */
package com.garratix.incquery.magicdraw;

import com.garratix.incquery.magicdraw.autoquickfix.internal.AutoQuickFixTransformation;
import com.garratix.incquery.magicdraw.autoquickfix.internal.DetaultAutoQuickFixRules;
import com.garratix.incquery.magicdraw.actions.AddSchemaStereotypeAction;
import com.garratix.incquery.magicdraw.actions.CreateSchemaValidationTableAction;
import com.garratix.incquery.magicdraw.actions.ProfileVqlLibraryConfigurator;
import com.garratix.incquery.magicdraw.actions.MainMenuConfigurator;
import com.garratix.incquery.magicdraw.patternmatching.ViatraQueryAdapter;
import com.garratix.incquery.magicdraw.patternmatching.ui.PatternMatchingWindowConfigurator;
import com.garratix.incquery.magicdraw.save.ProjectSaveHook;
import com.nomagic.actions.ActionsManager;
import com.nomagic.diagramtable.DTConfigurator;
import com.nomagic.generictable.GenericTableManager;
import com.nomagic.magicdraw.actions.ActionsConfiguratorsManager;
import com.nomagic.magicdraw.actions.BrowserContextAMConfigurator;
import com.nomagic.magicdraw.actions.MDActionsCategory;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectEventListenerAdapter;
import com.nomagic.magicdraw.plugins.LicensedPlugin;
import com.nomagic.magicdraw.plugins.Plugin;
import com.nomagic.magicdraw.ui.ProjectWindowsManager;
import com.nomagic.magicdraw.ui.browser.Tree;
import com.nomagic.magicdraw.utils.MDLog;
import com.nomagic.utils.Utilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.eclipse.viatra.query.patternlanguage.emf.EMFPatternLanguageStandaloneSetup;
import org.eclipse.viatra.query.patternlanguage.emf.eMFPatternLanguage.EMFPatternLanguagePackage;

public class IncQueryPlugin extends Plugin implements LicensedPlugin {

	/**
	 * Only setReaderMode writes this flag and only isReaderMode reads it, so it stays false until
	 * the host calls the setter.
	 */
	private boolean readerMode = false;

	public IncQueryPlugin(){
		super();
	}

	@Override
	public boolean close() {
		// Closing is never refused, and nothing is released here; per-project cleanup runs in
		// projectPreClosed instead.
		return true;
	}

	/**
	 * Set to true only as the last step of init(), so it stays false if any registration or the
	 * pattern language setup throws.
	 */
	public static boolean initialized = false;
	@Override
	public void init() {
		registerProjectListeners();
		configureActions();
		ProjectWindowsManager.ConfiguratorRegistry.addConfigurator(new PatternMatchingWindowConfigurator());
		Application.getInstance().addSaveParticipant(new ProjectSaveHook());

		// forces loading of the pattern language package
		EMFPatternLanguagePackage patternLanguagePackage = EMFPatternLanguagePackage.eINSTANCE;
		// Runs the standalone setup, which builds the language's injector and registers the
		// pattern language with EMF.
		new EMFPatternLanguageStandaloneSetup().createInjectorAndDoEMFRegistration();
		initialized = true;
	}

	private void registerProjectListeners() {
		Application.getInstance().getProjectsManager().addProjectListener(new ProjectEventListenerAdapter() {

			/**
			 * Attaches the VQL adapter to the project.
			 */
			@Override
			public void projectOpened(Project project) {
				// Runs for every opened project; the adapter is obtained before the quick-fix
				// rules are registered for the same project.
				ViatraQueryAdapter.getOrCreateAdapter(project);
				DetaultAutoQuickFixRules.registerQuickFixRules(project);
			}
			
			/**
			 * Disposes the VQL adapter from the project.
			 */
			@Override
			public void projectPreClosed(Project project) {
				// The quick-fix transformation is disposed first, then the adapter, so neither
				// outlives the project being closed.
				AutoQuickFixTransformation.getOrCreateTransformation(project).dispose();
				ViatraQueryAdapter.getOrCreateAdapter(project).dispose();
			}
			
		});
	}
	
	public boolean isDeveloperMode() {
		// Boolean.getBoolean is true only if the system property DEVELOPER equals "true" ignoring
		// case, e.g. -DDEVELOPER=true; if it is absent or has any other value, the result is
		// false.
		return Boolean.getBoolean("DEVELOPER");
	}

	private void configureActions() {
        ActionsConfiguratorsManager manager = ActionsConfiguratorsManager.getInstance();

		manager.addMainMenuConfigurator(new MainMenuConfigurator());
		manager.addContainmentBrowserContextConfigurator(new BrowserContextAMConfigurator() {
			
            @Override
            public int getPriority() {
                return 10;
            }
            
			@Override
			public void configure(ActionsManager manager, Tree tree) {
				MDActionsCategory category = new MDActionsCategory("", "");
				category.addAction(new CreateSchemaValidationTableAction());
				manager.addCategory(category);
				
			}
		});
		
		// configureActions runs only from init(), so the property is read once; changing it later
		// does not add or remove this configurator.
		if (isDeveloperMode()) {
			manager.addContainmentBrowserContextConfigurator(new ProfileVqlLibraryConfigurator());
		}

		GenericTableManager.addGenericTableToolbarConfigurator(new DTConfigurator() {

			@Override
			public void configure(ActionsManager manager) {
				MDActionsCategory category = new MDActionsCategory("", "");
				category.addAction(new AddSchemaStereotypeAction());
				manager.addCategory(category);
			}
		});
		
		}

	@Override
	public boolean isSupported() {
		return true;
	}

	@Override
	public void setReaderMode(boolean mode) {
		readerMode = mode;		
	}

	@Override
	public boolean isReaderMode() {
		return readerMode;
	}

	@Override
	public String getEULA() {
        try {
            // The EULA is looked up by a fixed file name directly under the install root; if the
            // file is missing, the method returns null.
            File eulaFile = new File(Application.environment().getInstallRoot(), "EULA_IncQueryforMagicDraw.txt");
            if (!eulaFile.exists()) {
                return null;
            }

            ByteArrayOutputStream loadedEula = new ByteArrayOutputStream();
            Utilities.copy(new FileInputStream(eulaFile), loadedEula);
            // An empty file falls through to the final return, so it gives null just as a missing
            // file does.
            if (loadedEula.size() != 0) {
                // ByteArrayOutputStream.toString() decodes the bytes with the platform default
                // charset.
                return loadedEula.toString();// NOSONAR

            }
        } catch (IOException ex) {
            // A read failure is logged and does not propagate; the method then returns null.
            MDLog.getGeneralLog().error("failed to get IncQuery for MagicDraw EULA", ex);
        }

        return null;
	}

	@Override
	public String getActivationInstructions() {
		return null;
	}

	@Override
	public String getBuildInfo() {
		return null;
	}



}
