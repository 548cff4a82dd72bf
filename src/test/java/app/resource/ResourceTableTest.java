/*
 * Checks through reflection that every public constant in the six resource-id classes resolves, in
 * the Robolectric resource table, to an entry of its own name and of the type paired with its
 * class; 529 constants are checked in all.
 */
package app.resource;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every constant in app.resource names, in the built table, the resource of its name and type. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

	@Test
	public void everyConstantNamesItsOwnResource() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		Object[][] classes = {{AnimResources.class, "anim"}, {DrawableResources.class, "drawable"},
				{ExtraIds.class, "raw"}, {LayoutIds.class, "layout"}, {StringIds.class, "string"},
				{ViewIds.class, "id"}};
		int checked = 0;
		for (Object[] entry : classes) {
			for (Field field : ((Class<?>) entry[0]).getFields()) {
				// getInt(null) reads the static value of the constant.
				int id = field.getInt(null);
				assertEquals(field.getName(), resources.getResourceEntryName(id));
				assertEquals(field.getName(), entry[1], resources.getResourceTypeName(id));
				checked++;
			}
		}
		// The total fails the test when a constant is added or dropped without this number
		// changing.
		assertEquals(529, checked);
	}
}
