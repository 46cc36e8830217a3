/*
 * Wraps a raw ArrayList in a public mutable field, which getList returns as is.
 */
package com.qq.taf.holder;

import java.util.ArrayList;

public final class JceArrayListHolder {
	
	public ArrayList list;

	public ArrayList getList() {
		return list;
	}
}
