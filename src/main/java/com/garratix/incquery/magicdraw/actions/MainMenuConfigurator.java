/*
 * Builds the IncQuery main menu: a nested category holding a structure-validation submenu, a
 * query-evaluation submenu and a reset-indexes action. Each submenu gets a UseModulesAction that
 * loads profile modules by file name. The structure submenu gets two files, and the query submenu
 * gets one. The constructor registers the instance as a project listener, so opening or closing a
 * project refreshes action states. The main menu is enabled only if a project was active when
 * configure ran.
 */
package com.garratix.incquery.magicdraw.actions;

import com.garratix.incquery.magicdraw.ui.actions.ResetIndexesAction;
import com.garratix.incquery.magicdraw.ui.actions.UseModulesAction;
import com.garratix.incquery.magicdraw.patternmatching.ui.PatternMatchingWindowConfigurator;
import com.nomagic.actions.AMConfigurator;
import com.nomagic.actions.ActionsCategory;
import com.nomagic.actions.ActionsManager;
import com.nomagic.magicdraw.actions.ActionsStateUpdater;
import com.nomagic.magicdraw.actions.MDActionsCategory;
import com.nomagic.magicdraw.core.Application;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.core.project.ProjectEventListenerAdapter;

public class MainMenuConfigurator extends ProjectEventListenerAdapter implements AMConfigurator {
	/**
	 * Each ID is used both to look up a category the manager already holds and to create one when
	 * none exists.
	 */
	public static final String MAIN_MENU_ID = "INCQUERY_MAIN_MENU";
	public static final String MAIN_MENU_NAME = "IncQuery";
	public static final String USE_QUERY_RESULTS_ID = "INCQUERY_USE_QUERY_RESULTS";
	public static final String USE_QUERY_RESULTS_NAME = "Load Custom Validation and Query Evaluation Profile";

	public static final String ACTIVE_VALIDATION_ID = "INCQUERY_ACTIVE_VALIDATION";
	public static final String ACTIVE_VALIDATION_NAME = "Load IncQuery Schema Active Validation Profile";
	public static final String STRUCTURE_VALIDATION_ID = "INCQUERY_STRUCTURE_VALIDATION";
	public static final String STRUCTURE_VALIDATION_NAME = "Structure-based validation";
	public static final String QUERY_RESULT_VALIDATION_ID = "INCQUERY_VALIDATION_QUERYRESULT";
	public static final String QUERY_RESULT_VALIDATION_NAME = "Query Evaluation and Validation";
	/**
	 * These module file names go to UseModulesAction. The schema and active-validation files are
	 * loaded together by the structure action, while the result profile is loaded alone by the
	 * query action.
	 */
	public static final String RESULT_PROFILE_FILE = "IncQuery_Result_Profile.mdzip";
	public static final String SCHEMA_PROFILE_FILE = "IncQuery_Schema_Profile.mdzip";
	public static final String ACTIVE_VALIDATION_FILE = "IncQuery_Active_Validation.mdzip";

	/**
	 * Every instance registers itself here, so each one created adds another listener that
	 * refreshes action states.
	 */
	public MainMenuConfigurator() {
		Application.getInstance().getProjectsManager().addProjectListener(this);
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public void configure(ActionsManager manager) {
		// Reusing a category the manager already has keeps repeated configure calls from creating
		// a second menu with the same ID.
		ActionsCategory mainMenu = (ActionsCategory)manager.getActionFor(MAIN_MENU_ID);
		if (mainMenu == null) mainMenu = new MDActionsCategory(MAIN_MENU_ID, MAIN_MENU_NAME);
		mainMenu.setNested(true);
		// Enablement is computed only at configure time; later open and close events rely on
		// ActionsStateUpdater to refresh states.
		mainMenu.setEnabled(Application.getInstance().getProjectsManager().getActiveProject() != null);
		manager.addCategory(mainMenu);

		ActionsCategory structureCategory = (ActionsCategory)manager.getActionFor(STRUCTURE_VALIDATION_ID);
		if (structureCategory == null) structureCategory = new MDActionsCategory(STRUCTURE_VALIDATION_ID, STRUCTURE_VALIDATION_NAME);
		structureCategory.setNested(true);
		mainMenu.addAction(structureCategory);

		ActionsCategory queryAndSchemaValidationCategory = (ActionsCategory)manager.getActionFor(QUERY_RESULT_VALIDATION_ID);
		if (queryAndSchemaValidationCategory == null) queryAndSchemaValidationCategory = new MDActionsCategory(QUERY_RESULT_VALIDATION_ID, QUERY_RESULT_VALIDATION_NAME);
		queryAndSchemaValidationCategory.setNested(true);
		queryAndSchemaValidationCategory.setSmallIcon(PatternMatchingWindowConfigurator.WINDOW_ICON);
		mainMenu.addAction(queryAndSchemaValidationCategory);

		structureCategory.addAction(new UseModulesAction(ACTIVE_VALIDATION_ID, ACTIVE_VALIDATION_NAME, SCHEMA_PROFILE_FILE, ACTIVE_VALIDATION_FILE));
		mainMenu.addAction(new ResetIndexesAction());

		queryAndSchemaValidationCategory.addAction(new UseModulesAction(USE_QUERY_RESULTS_ID, USE_QUERY_RESULTS_NAME, RESULT_PROFILE_FILE));

		// The action states are refreshed once the whole menu tree has been assembled.
		ActionsStateUpdater.updateActionsState();
	}

	@Override
	public void projectOpened(Project project) {
		// Opening or closing a project changes which actions apply, so states are recomputed on
		// both events.
		ActionsStateUpdater.updateActionsState();
	}

	@Override
	public void projectClosed(Project project) {
		ActionsStateUpdater.updateActionsState();
	}
}
