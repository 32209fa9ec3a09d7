/*
 * Adds selection handling for record cards on top of ItemAdapter's binding. listener is cast to
 * RecordActivity at each bind, so it must hold that activity before the first card is bound. The
 * adapter reads and writes the activity's selectionMode, selectedCount and binding directly.
 * select keeps the item's flag, that count, the count text and the select-all label in step.
 */
package app.ruler.core.adapter;

import android.content.Context;
import android.view.View;

import app.model.ScheduleItem;
import app.ruler.core.base.ItemAdapter;

import com.fenvetec.csw.activity.RecordActivity;
import com.fenvetec.zwh.nixgame.R;

/**
 * Record cards. A long press enters the listener's selection mode with that card selected, and
 * taps in selection mode toggle cards.
 */
public class RecordAdapter extends ItemAdapter<ScheduleItem> {

    /** Implemented by RecordActivity, whose selection state the cards change. */
    public interface RecordAdapterListener {
    }

    public RecordAdapterListener listener;

    public RecordAdapter(Context context, int variableId, int layoutId) {
        super(context, variableId, layoutId);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // super sets the item into the row's binding, but the click listener it attaches is
        // replaced below.
        super.onBindViewHolder(holder, position);
        final ScheduleItem item = items.get(position);
        final RecordActivity activity = (RecordActivity) listener;
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In selection mode a long press changes nothing, but returning true still
                // consumes it.
                if (!activity.selectionMode) {
                    activity.selectionMode = true;
                    activity.binding.chooseLayout.setVisibility(View.VISIBLE);
                    select(activity, item, true);
                }
                return true;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.selectionMode) {
                    // Each tap flips this card, so a second tap undoes the first.
                    select(activity, item, !item.selected);
                }
            }
        });
    }

    public final void select(RecordActivity activity, ScheduleItem item, boolean selected) {
        item.setSelected(selected);
        // Each call moves selectedCount by one. Example: with 5 cards and 4 selected, selecting
        // one more gives 5, which equals getItemCount, so the button offers deselect all.
        activity.selectedCount += selected ? 1 : -1;
        activity.binding.chooseCountText.setText(activity.selectedCount + "");
        activity.binding.chooseAllButton.setText(activity.selectedCount == getItemCount() ? R.string.ruler_deselect_all : R.string.ruler_select_all);
    }
}
