package util.io;

import org.apache.commons.io.output.StringBuilderWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;

public class IOUtils {
	public static final char DIR_SEPARATOR = File.separatorChar;
	public static final String LINE_SEPARATOR;

	static {
		// Capture the platform line separator as written by a PrintWriter
		StringBuilderWriter buf = new StringBuilderWriter(4);
		PrintWriter out = new PrintWriter(buf);
		out.println();
		LINE_SEPARATOR = buf.toString();
		out.close();
	}

	/**
	 * All data is copied before the size check. Beyond 2147483647 bytes, for example 3 GB,
	 * everything is written yet -1 is returned.
	 */
	public static int copy(InputStream input, OutputStream output)
			throws IOException {
		long count = copyLarge(input, output);
		if (count > 2147483647L) {
			return -1;
		}
		return (int) count;
	}

	/**
	 * Neither stream is flushed or closed; the caller keeps them. The loop stops only when read
	 * returns -1.
	 */
	public static long copyLarge(InputStream input, OutputStream output,
			byte[] buffer) throws IOException {
		long count = 0L;
		while (true) {
			int n = input.read(buffer);
			if (-1 == n) {
				break;
			}
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	public static long copyLarge(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[4096];

		return copyLarge(input, output, buffer);
	}
}
