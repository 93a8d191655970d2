// Stand-in for the Tencent Open SDK tracer helper com.tencent.open.a.b$3 (used by b): orders log
// files by their number, oldest first.
package com.tencent.open.a;

import java.io.File;
import java.util.Comparator;

final class b$3 implements Comparator<File> {
	b$3(b config) {
	}

	@Override
	public int compare(File left, File right) {
		return b.parseFileIndex(left) - b.parseFileIndex(right);
	}
}
