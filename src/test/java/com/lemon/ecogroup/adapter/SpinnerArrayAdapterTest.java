/*
 * Checks that SpinnerArrayAdapter shows each employee's code and picks the tick or untick drawable
 * from the ISFP flag, in both the closed view and the drop-down view.
 */
package com.lemon.ecogroup.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.ecogroup.Model.Emp;
import com.lemon.ecogroup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SpinnerArrayAdapterTest {

    /**
     * Only the two fields that the assertions look at are set on the employee.
     */
    private static Emp emp(String code, String isfp) {
        Emp emp = new Emp();
        emp.setEMPCODE(code);
        emp.setISFP(isfp);
        return emp;
    }

    @Test
    public void showsEachCodeWithTickWhenPrintsAreOnFile() {
        Context context = RuntimeEnvironment.getApplication();
        // Setting AppTheme first makes the inflated rows resolve their attributes against the
        // app's theme, not the application context's default.
        context.setTheme(R.style.AppTheme);
        SpinnerArrayAdapter adapter = new SpinnerArrayAdapter(context, R.layout.spinner_item_layout,
                Arrays.asList(emp("E001", "y"), emp("E003", "N")));
        FrameLayout parent = new FrameLayout(context);

        // Row 0 goes through getView and row 1 through getDropDownView, so both paths are covered;
        // a null convertView makes each row inflate afresh.
        View registered = adapter.getView(0, null, parent);
        View unregistered = adapter.getDropDownView(1, null, parent);

        assertEquals("E001", ((TextView) registered.findViewById(R.id.txtName)).getText().toString());
        // The shadow reports the resource a drawable was created from, so the image is compared by
        // resource id rather than by pixels.
        assertEquals(R.drawable.tick, shadowOf(((ImageView) registered.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId());
        assertEquals("E003", ((TextView) unregistered.findViewById(R.id.txtName)).getText().toString());
        assertEquals(R.drawable.untick, shadowOf(((ImageView) unregistered.findViewById(R.id.imgStatus)).getDrawable()).getCreatedFromResId());
    }
}
