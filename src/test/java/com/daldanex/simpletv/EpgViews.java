package com.daldanex.simpletv;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldanex.simpletv.databinding.ActivityMainBinding;
import com.daldanex.simpletv.databinding.ItemChannelBinding;
import com.daldanex.simpletv.models.adapters.ChannelItemModel;
import com.daldanex.simpletv.models.adapters.ItemEpgModel;
import com.daldanex.simpletv.views.adapters.ChannelsAdapter;
import com.daldanex.simpletv.views.adapters.EpgAdapter;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import a.b.iptvplayerbase.Model.xtream.Stream;

import static org.junit.Assert.assertTrue;

/** Rows of the screen's lists as a user reaches them (the lists laid out at a fixed size), and the "yes" of a dialog. */
final class EpgViews {
    private EpgViews() {
    }

    /** Lays the list out 800 x height px and returns the binding of the row at the position, scrolled into view. */
    static <T extends ViewDataBinding> T row(RecyclerView list, int position, int height) {
        list.scrollToPosition(position);
        layout(list, height);
        View view = list.getLayoutManager().findViewByPosition(position);
        return view == null ? null : DataBindingUtil.getBinding(view);
    }

    static <T extends ViewDataBinding> T row(RecyclerView list, int position) {
        return row(list, position, 3000);
    }

    static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, height);
    }

    /** Focuses the channel's row in the main panel as the D-pad does and waits for its EPG panel. */
    static List<ItemEpgModel> focusChannel(ActivityMainBinding binding, int streamId, String name) {
        ItemChannelBinding row = null;
        for (int i = 0; row == null; i++) {
            ItemChannelBinding r = row(binding.rvMainPanel, i);
            row = r.getModel().getStreamId() == streamId ? r : null;
        }
        ChannelItemModel model = row.getModel();
        TestHost.waitFor(() -> !model.getEpgs().isEmpty());
        assertTrue(row.getRoot().requestFocus());
        TestHost.waitFor(() -> name.equals(binding.getModel().getActualEpgChannelName()));
        return ((EpgAdapter) binding.rvEpg.getAdapter()).getEpgs();
    }

    static Stream stream(ActivityMainBinding binding, int streamId) {
        return ((ChannelsAdapter) binding.rvMainPanel.getAdapter()).getSelectedStreams().stream()
                .filter(s -> s.getStreamId() == streamId).findFirst().get();
    }

    /** The playlist and changeChannel requests the panel received (in this JVM, all tests together). */
    static List<String> requests() {
        try {
            return TestHost.panel().requests();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The requests after the first {@code from} ones. */
    static List<String> requests(int from) {
        List<String> all = requests();
        return all.subList(from, all.size());
    }

    /** Confirms the latest (appcompat) dialog. */
    static void yes() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.run(100);
    }
}
