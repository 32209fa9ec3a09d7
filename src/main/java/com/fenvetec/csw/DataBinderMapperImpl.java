/*
 * Maps layout resource ids to data binding classes. A static table turns each of six layout ids
 * into a small internal code. getDataBinder switches on that code, checks that the root view's tag
 * names the expected layout, and builds the matching binding implementation. collectDependencies
 * returns the base adapters mapper so the binding framework can consult it too. The array overload
 * for multi-root layouts has no cases, so it returns null or throws on a missing tag.
 */
package com.fenvetec.csw;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityInfoBindingImpl;
import app.databinding.CalibrationBindingImpl;
import app.databinding.ChooseBindingImpl;
import app.databinding.ItemIconBindingImpl;
import app.databinding.MainBindingImpl;
import app.databinding.ScheduleItemBindingImpl;

import com.fenvetec.zwh.nixgame.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, which the lookups
     * below treat as "not mapped".
     */
    private static final int LAYOUT_ACTIVITYCALIBRATION = 1;

    private static final int LAYOUT_ACTIVITYINFO = 2;

    private static final int LAYOUT_ACTIVITYMAIN = 3;

    private static final int LAYOUT_ACTIVITYRECORD = 4;

    private static final int LAYOUT_ITEM = 5;

    private static final int LAYOUT_ITEMINFO = 6;

    /**
     * Keys are R.layout ids and values are the codes above; the capacity of 6 matches the six
     * entries put in the static block.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.activity_calibration, LAYOUT_ACTIVITYCALIBRATION);
        layoutIds.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
        layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        layoutIds.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
        layoutIds.put(R.layout.item, LAYOUT_ITEM);
        layoutIds.put(R.layout.item_info, LAYOUT_ITEMINFO);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The only dependency is the base adapters mapper, so the list is sized for one entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        // A layout id absent from the table yields 0, so it skips the switch and the method
        // returns null rather than throwing.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A tag is required on the root of any mapped layout; a null tag throws before any
            // case is tried.
            final Object tag = root.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCALIBRATION: {
                    // For example, a root tagged "layout/activity_calibration_0" with
                    // R.layout.activity_calibration yields CalibrationBindingImpl, while any other
                    // tag throws IllegalArgumentException quoting the received tag.
                    if("layout/activity_calibration_0".equals(tag)) {
                        return new CalibrationBindingImpl(bindingComponent, root);
                    }
                    throw new IllegalArgumentException("The tag for activity_calibration is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINFO: {
                    if("layout/activity_info_0".equals(tag)) {
                        return new ActivityInfoBindingImpl(bindingComponent, root);
                    }
                    throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if("layout/activity_main_0".equals(tag)) {
                        return new MainBindingImpl(bindingComponent, root);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRECORD: {
                    if("layout/activity_record_0".equals(tag)) {
                        // The activity_record layout is bound by ChooseBindingImpl.
                        return new ChooseBindingImpl(bindingComponent, root);
                    }
                    throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEM: {
                    if("layout/item_0".equals(tag)) {
                        // The item layout is bound by ScheduleItemBindingImpl, and item_info below
                        // by ItemIconBindingImpl.
                        return new ScheduleItemBindingImpl(bindingComponent, root);
                    }
                    throw new IllegalArgumentException("The tag for item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINFO: {
                    if("layout/item_info_0".equals(tag)) {
                        return new ItemIconBindingImpl(bindingComponent, root);
                    }
                    throw new IllegalArgumentException("The tag for item_info is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null at once; otherwise only the first view's tag is
        // checked.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a mapped layout whose first view is tagged still ends at
            // null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
}
