/*
 * Abstract binding for the selection screen that exposes the select-all and delete buttons, the
 * selection bar layout, the list, the count text and the empty-list text. The concrete subclass
 * passes each view in from its mapped slot.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChooseBinding extends ViewDataBinding {

    /* Constructor */
    public ChooseBinding(Object bindingComponent, View root, int localFieldCount, Button btn_chooseAll, Button btn_delete, RelativeLayout layout_choose, RecyclerView recyclerView, TextView textView_chooseCount, TextView textView_null) {
        super(bindingComponent, root, localFieldCount);

        // Each layout name is stored under a new field name, so btn_chooseAll becomes
        // chooseAllButton and textView_null becomes nullText.
        this.chooseAllButton = btn_chooseAll;
        this.deleteButton = btn_delete;
        this.chooseLayout = layout_choose;

        this.recyclerView = recyclerView;
        this.chooseCountText = textView_chooseCount;
        this.nullText = textView_null;
    }

    /* Property */
    public final Button chooseAllButton, deleteButton;
    public final RelativeLayout chooseLayout;

    public final RecyclerView recyclerView;

    public final TextView chooseCountText, nullText;
}
