/*
 * Static helpers that read MainActivity's screen in Robolectric tests. settle waits until the
 * stream and EPG workers have finished and the loading overlay is gone. rows lays a list out tall
 * enough to attach its rows and refreshes their bindings. The channel and category readers build
 * on rows, and the lookups by name fail the test when no row matches. fields walks a dialog's view
 * tree to collect its text fields.
 */
package com.daldanex.simpletv;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.databinding.ItemCategoryBinding;
import com.daldanex.simpletv.databinding.ItemChannelBinding;
import com.daldanex.simpletv.views.activities.MainActivity;
import com.daldanex.simpletv.views.adapters.ChannelsAdapter;
import com.daldanex.simpletv.workers.EpgWorker;
import com.daldanex.simpletv.workers.StreamsWorker;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** What the Channels and Lists tests read off the screen: rows of the lists, fields of a dialog. */
final class ChannelsUi {
    private ChannelsUi() {
    }

    /** Waits until every worker chain of this start (onCreate and sign-in) ended and its observers ran. */
    static void settle(MainActivity activity) {
        ActivityMainBinding binding = TestHost.binding(activity);
        // Waits for both the workers and the overlay, then gives the observers 200 ms to apply
        // their results.
        TestHost.waitFor(() -> workEnded() && !binding.getModel().isShowLoadingOnTop());
        TestHost.run(200);
    }

    private static boolean workEnded() {
        try {
            WorkManager workManager = WorkManager.getInstance(TestHost.context());
            List<WorkInfo> infos = new ArrayList<>(workManager.getWorkInfosByTag(StreamsWorker.class.getName()).get());
            infos.addAll(workManager.getWorkInfosByTag(EpgWorker.class.getName()).get());
            // Requiring at least four entries across both tags stops an empty list, for which
            // allMatch is true, from counting as done before the work is enqueued. isFinished
            // covers succeeded, failed and cancelled work.
            return infos.size() >= 4 && infos.stream().allMatch(info -> info.getState().isFinished());
        } catch (Exception e) {
            // Wraps the checked exceptions from get() so that a failed lookup fails the test.
            throw new AssertionError(e);
        }
    }

    /** The row views of a list, laid out as a tall screen would show them. */
    static List<View> rows(RecyclerView list) {
        // Lets pending adapter updates land before the measure pass.
        TestHost.run(100);
        // A 6000 px height attaches every row, since getChildCount counts only laid-out children.
        EpgViews.layout(list, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding != null) {
                // Flushes pending bindings so the model and text read next are current.
                binding.executePendingBindings();
            }
        }
        return rows;
    }

    /** The channel names the main panel lists. */
    static List<String> channels(MainActivity activity) {
        RecyclerView panel = TestHost.binding(activity).rvMainPanel;
        // Fails early if the panel is showing something other than channels.
        assertTrue(panel.getAdapter() instanceof ChannelsAdapter);
        List<String> names = new ArrayList<>();
        for (View row : rows(panel)) {
            ItemChannelBinding item = DataBindingUtil.getBinding(row);
            names.add(item.getModel().getName());
        }
        return names;
    }

    static View channel(MainActivity activity, String name) {
        for (View row : rows(TestHost.binding(activity).rvMainPanel)) {
            if (name.equals(((ItemChannelBinding) DataBindingUtil.getBinding(row)).getModel().getName())) {
                return row;
            }
        }
        fail("no channel row " + name);
        // Never reached because fail throws; the return is there so the method compiles.
        return null;
    }

    static List<String> categories(MainActivity activity) {
        List<String> names = new ArrayList<>();
        for (View row : rows(TestHost.binding(activity).rvCategories)) {
            // Reads the shown text, whereas category matches on the model's name.
            names.add(((ItemCategoryBinding) DataBindingUtil.getBinding(row)).textView25.getText().toString());
        }
        return names;
    }

    static View category(MainActivity activity, String name) {
        for (View row : rows(TestHost.binding(activity).rvCategories)) {
            if (name.equals(((ItemCategoryBinding) DataBindingUtil.getBinding(row)).getModel().getName())) {
                return row;
            }
        }
        fail("no category row " + name);
        return null;
    }

    /** The text fields of a dialog, in view order. */
    static List<EditText> fields(Dialog dialog) {
        List<EditText> fields = new ArrayList<>();
        // Depth-first from the decor view, so the fields come in view-tree order.
        collect(dialog.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
