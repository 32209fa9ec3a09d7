/*
 * Shows one ScheduleItem in a card: the card colour follows selected, and the time, title and
 * description go into text views. setVariable() moves a property observer onto the new item, and
 * onFieldChange() turns item property ids into dirty bits. executeBindings() takes and clears the
 * flags under the lock and recomputes and writes only the views those bits cover. Bit 0x1, for a
 * replaced item, and bit 0x10, for the initial bind, are in every mask, so both redraw all four
 * views. Bits 0x2, 0x4 and 0x8 each redraw a single view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ScheduleItem;

import com.fenvetec.csw.application.App;
import com.fenvetec.zwh.nixgame.R;

import java.util.Calendar;

public class ScheduleItemBindingImpl extends ScheduleItemBinding {

    /* Field */
    /** Bit mask of the item properties whose views still have to be updated */
    public long dirtyFlags = -1;

    public ScheduleItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
    }

    // bindings holds the views mapped by mapBindings(), indexed by binding id
    private ScheduleItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 provides localFieldObservers[0], which watches the item. The card is
        // slot 0, the title slot 1, the time slot 2 and the description slot 3.
        super(bindingComponent, root, 1, (CardView) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.card.setTag(null);
        this.timeText.setTag(null);
        this.descText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x10 is part of every mask in executeBindings(), so the first pass draws all four views.
        synchronized (this) { this.dirtyFlags = 0x10L; }
        this.requestRebind();
    }

    /* Field Observable */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the item, is observed, so any other field id returns false.
        if (localFieldId != 0) { return false; }
        final ScheduleItem scheduleItem = (ScheduleItem) object;
        // fieldId 0 marks the whole item; 6 (selected) redraws only the card colour, 7 only the
        // title and 5 only the description. The time has no bit of its own.
        if (fieldId == 0) {
            synchronized (this) { this.dirtyFlags |= 0x1L; }
        } else if (fieldId == 6) {
            synchronized (this) { this.dirtyFlags |= 0x2L; }
        } else if (fieldId == 7) {
            synchronized (this) { this.dirtyFlags |= 0x4L; }
        } else if (fieldId == 5) {
            synchronized (this) { this.dirtyFlags |= 0x8L; }
        } else { return false; }
        return true;
    }

    /* Invoke Method [Normal Method] */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 3 is handled. A non-null value that is not a ScheduleItem throws
        // ClassCastException.
        boolean b = true; if (3 == variableId) {
            final ScheduleItem item = (ScheduleItem) variable;
            // observe the new item in local field 0 and drop the listener of the old one
            if (item == null) {
                final ViewDataBinding.WeakListener listener = this.localFieldObservers[0];
                if (listener != null) { listener.unregister(); }
            } else {
                final ViewDataBinding.WeakListener listener = this.localFieldObservers[0];
                if (listener != null) {
                    // Setting the same item again keeps its listener but still sets bit 0x1 below,
                    // which forces a full redraw.
                    if (listener.target != item) {
                        listener.unregister();
                        this.updateRegistration(0, item, ViewDataBinding.CREATE_PROPERTY_LISTENER);
                    }
                } else {
                    this.updateRegistration(0, item, ViewDataBinding.CREATE_PROPERTY_LISTENER);
                }
            }
            this.item = item;
            synchronized (this) { this.dirtyFlags |= 0x1L; }
            this.notifyPropertyChanged(3);
            this.requestRebind();
        } else { b = false; }
        return b;
    }

    /* DataBinding */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return this.dirtyFlags != 0; }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The item is read once, so all views in this pass come from the same object even if
        // setVariable() runs meanwhile.
        final ScheduleItem item = this.item;
        boolean descriptionEmpty = false;
        int cardColor = 0;
        String timeString = null;
        String titleString = null;
        String description = null;
        if ((0x1fL & dirtyFlags) != 0x0L) {
            if ((0x13L & dirtyFlags) != 0x0L) {
                boolean selected = false;
                if (item != null) { selected = item.selected; }
                if ((0x13L & dirtyFlags) != 0x0L) { if (selected)   {  dirtyFlags |= 0x100L; } else { dirtyFlags |= 0x80L; } }
                // A null item counts as not selected, so the card is blue. A selected item turns
                // it orange.
                cardColor = ViewDataBinding.getColorFromResource(this.card, selected ? R.color.colorCardViewOrange : R.color.colorCardViewBlue);
            }

            if ((dirtyFlags & 0x11L) != 0x0L) {
                if (item != null) {

                    // Any language other than "zh" uses the month-name format; a null language
                    // throws NullPointerException.
                    boolean chinese = App.language.equals("zh");

                    Calendar calendar = Calendar.getInstance();
                    // time must hold epoch milliseconds as decimal digits; null or non-numeric
                    // text throws NumberFormatException.
                    calendar.setTimeInMillis(Long.valueOf(item.time));

                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DATE);
                    int hours = calendar.get(Calendar.HOUR_OF_DAY);
                    int minutes = calendar.get(Calendar.MINUTE);

                    StringBuilder timeAdd = new StringBuilder();
                    if (chinese) {
                        // For example, month index 2, day 5, 9:07 gives "3月5日,09:07". The other
                        // branch gives App.monthNames[2] followed by "5,09:07".
                        timeAdd.append(month+1).append("月").append(day).append("日,").append(hours<10?"0"+hours:hours).append(":").append(minutes<10? "0" + minutes : minutes);
                    }
                    else { timeAdd.append(App.monthNames[month]).append(day).append(",").append(hours < 10 ? "0" + hours : hours).append(":").append(minutes < 10 ? "0" + minutes : minutes); }
                    timeString = timeAdd.toString();
                 }
            }


            if ((0x15L & dirtyFlags) != 0x0L) {
                if (item != null) { titleString = item.title; }
            }
            if ((dirtyFlags & 0x19L) != 0x0L) {
                if (item != null) { description = item.description; }
                // A null description is not treated as empty, so it reaches setText as null rather
                // than the placeholder string.
                if (description !=  null ) { descriptionEmpty = description.equals(""); }
                if ((dirtyFlags & 0x19L) != 0x0L) { if (descriptionEmpty)   {  dirtyFlags |= 0x40L; } else { dirtyFlags |= 0x20L; } }
            }
        }

        /* An empty description is shown as the "no description" text */
        if ((dirtyFlags & 0x19L) != 0x0L) {
            if (descriptionEmpty) {
                description = this.descText.getResources().getString(R.string.ruler_no_description);
            }
        }

        // Each view is written only when its own mask matches, so for example flags 0x4 touch only
        // the title.
        if ((dirtyFlags & 0x13L) != 0x0L) { card.setCardBackgroundColor(cardColor); }
        if ((dirtyFlags & 0x11L) != 0x0L) { TextViewBindingAdapter.setText(timeText, timeString); }
        if ((dirtyFlags & 0x19L) != 0x0L) { TextViewBindingAdapter.setText(descText, description); }
        if ((dirtyFlags & 0x15L) != 0x0L) { TextViewBindingAdapter.setText(this.titleText, titleString); }
    }
}
