// Stand-in for the Tencent Open SDK tracer helper com.tencent.open.a.b$3 (used by b_2): orders log
// files by their number, oldest first.
package com.tencent.open.a;

import java.io.File;
import java.util.Comparator;

final class b$3 implements Comparator<File> {
	b$3(b_2 config) {
	}

	@Override
	public int compare(File left, File right) {
		return b_2.parseFileIndex(left) - b_2.parseFileIndex(right);
	}
}
