// Stand-in for the MagicDraw host: an action that tells which table it acts on, written for this project.
package com.nomagic.diagramtable.actions.base;

import com.nomagic.diagramtable.Table;

public interface TableProvider {

	Table getTable();
}
