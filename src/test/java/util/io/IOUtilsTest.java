package util.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import org.junit.Test;

public class IOUtilsTest {
	@Test
	public void copiesEveryByteOverSeveralBuffersAndCountsThem() throws Exception {
		for (int size : new int[] {0, 4096, 10001}) {
			byte[] data = new byte[size];
			new Random(size).nextBytes(data);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			assertEquals(size, IOUtils.copy(new ByteArrayInputStream(data), out));
			assertArrayEquals(data, out.toByteArray());
		}
	}
}
