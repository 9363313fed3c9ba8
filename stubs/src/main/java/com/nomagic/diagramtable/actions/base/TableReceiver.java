// Stand-in for the MagicDraw host: an action that the host gives the table it is shown on, written
// for this project.
package com.nomagic.diagramtable.actions.base;

import com.nomagic.diagramtable.Table;

public interface TableReceiver {

	void setTable(Table table);
}
