/*
 * Checks under Robolectric that the int constants of three R classes equal the ids the linked
 * resource table gives for the same names, and that the main layout inflates through data binding
 * with every public binding field filled. The id test walks each nested type of each R class by
 * reflection and collects every mismatch instead of stopping at the first. It also guards against
 * checking nothing at all. The layout test compares each bound view's id with the R.id constant of
 * the same name and accepts nested bindings.
 */
package com.daldanex.simpletv;

import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldanex.simpletv.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The hand-written R classes keep the ids of the linked resource table, and the main layout binds. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void handWrittenRIdsAreTheLinkedTablesIds() throws Exception {
        Resources resources = TestHost.context().getResources();
        List<String> wrong = new ArrayList<>();
        int checked = 0;
        for (Class<?> r : new Class<?>[]{R.class, a.b.iptvplayerbase.R.class, com.google.android.exoplayer2.core.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                String typeName = type.getSimpleName();
                // styleable is left out because its int constants are positions inside attribute
                // arrays, and getIdentifier cannot look those up.
                if (typeName.equals("styleable")) continue;
                for (Field field : type.getDeclaredFields()) {
                    // Only static int fields can be resource ids, so int[] arrays and any other
                    // fields are passed over.
                    if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                    // style names keep their dots in the table (R.style.Theme_SimpleTV is "Theme.SimpleTV")
                    String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                    // Every lookup uses the app's package, even for the library R classes.
                    // getIdentifier returns 0 for an unknown name, so a field whose resource is
                    // missing is reported unless its own value is 0 as well.
                    int linked = resources.getIdentifier(name, typeName, "com.daldanex.simpletv");
                    if (linked != field.getInt(null)) wrong.add(r.getName() + "." + typeName + "." + field.getName());
                    checked++;
                }
            }
        }
        // Comparing with an empty list makes a failure print the full name of every mismatched
        // field at once.
        assertEquals(Collections.emptyList(), wrong);
        // Without this count, a walk that found nothing (for example R classes with no nested
        // types) would leave the list empty and pass.
        assertTrue(checked > 350);
    }

    @Test
    public void mainLayoutInflatesThroughDataBindingWithEveryView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(TestHost.context(), R.style.Theme_SimpleTV_NoActionBar));
        ActivityMainBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        for (Field field : ActivityMainBinding.class.getDeclaredFields()) {
            // Only public instance fields hold the bound views and includes, so static and
            // non-public fields are skipped.
            if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(binding);
            assertNotNull(field.getName(), value);
            if (value instanceof View) {
                try {
                    // R.id is looked up by the field's own name. A view bound under a name that
                    // has no id constant therefore throws NoSuchFieldException and skips the id
                    // check.
                    assertEquals(field.getName(), R.id.class.getField(field.getName()).getInt(null), ((View) value).getId());
                } catch (NoSuchFieldException noId) { // bound by tag only
                }
            } else {
                // A public field that is not a View must be a nested binding, such as an included
                // layout produces.
                assertTrue(field.getName(), value instanceof ViewDataBinding);
            }
        }
    }
}
