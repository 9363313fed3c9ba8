// Stand-in for the MagicDraw host: the root type of everything the host shows, written for this project.
package com.nomagic.magicdraw.uml;

public interface BaseElement {
}
