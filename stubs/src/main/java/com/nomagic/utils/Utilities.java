// Stand-in for the MagicDraw host: stream helpers, written for this project.
package com.nomagic.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utilities {

	/** Copies the rest of the input to the output, leaving both open. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		in.transferTo(out);
	}
}
