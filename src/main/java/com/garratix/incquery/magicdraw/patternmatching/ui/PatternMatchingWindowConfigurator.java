package com.garratix.incquery.magicdraw.patternmatching.ui;

import com.garratix.incquery.magicdraw.IncQueryPlugin;
import com.nomagic.magicdraw.core.Project;
import com.nomagic.magicdraw.ui.ProjectWindow;
import com.nomagic.magicdraw.ui.ProjectWindowsConfigurator;
import com.nomagic.magicdraw.ui.ProjectWindowsManager;
import com.nomagic.magicdraw.ui.WindowComponentInfo;
import com.nomagic.magicdraw.ui.browser.WindowComponentContent;
import com.nomagic.ui.ScalableImageIcon;

import java.awt.Component;

/**
 * Adds the IncQuery results window to every project's window manager when the project's windows
 * are configured.
 */
public class PatternMatchingWindowConfigurator implements ProjectWindowsConfigurator {
	
    // the id of the new project window
    public static final String ID = "INCQUERY_RESULT_WINDOW_PANEL_ID";

    // the icon of the project window
    public static final ScalableImageIcon WINDOW_ICON = new ScalableImageIcon(IncQueryPlugin.class, "iql_logo_16.png");

    @Override
    public void configure(Project project, ProjectWindowsManager windowManager) {
        addProjectWindow(windowManager);
    }
	 /**
     * A method that adds the new project window to the manager.
     *
     * @param windowManager a manager of all windows specific for a project.
     *
     * @return a new project window instance.
     */
    public static ProjectWindow addProjectWindow(ProjectWindowsManager windowManager) {
        // Each call builds a new results panel, which registers one more controller with the
        // current project's query registry.
        ProjectWindow pw = new ProjectWindow(createWindowComponentInfo(), new QueryResultsWindowContent());
        windowManager.addWindow(pw);
        return pw;
    }

    /**
     * A method that creates and returns a window info instance used by the ui manager
     *
     * @return window component info instance
     */
    private static WindowComponentInfo createWindowComponentInfo() {
        return new WindowComponentInfo(
                ID,
                "IncQuery Results",
                WINDOW_ICON,
                4,
                4,
                false
        );
    }

    /**
     * A simple implementation of the {@link WindowComponentContent} interface.
     */
    private static class QueryResultsWindowContent implements WindowComponentContent {

        private QueryResultsPanel resultsPanel;

        public QueryResultsWindowContent() {
            this.resultsPanel = new QueryResultsPanel();
        }

        @Override
        public Component getWindowComponent() {
            return resultsPanel;
        }

        @Override
        public Component getDefaultFocusComponent() {
            return resultsPanel;
        }
    }
}
