/*
 * Checks the employee list after an admin signs in: its five rows, their text, the registration a
 * tap opens, and search by name or code.
 */
package com.lemon.ecogroup.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lemon.ecogroup.R;

import org.junit.Test;

import java.util.List;

public class EmployeeListTest extends ScreenTest {

    /**
     * Joins six row fields with spaces so one assertion covers code, name, branch, department,
     * division and the action label, which reads Update or Register by row.
     */
    private static String row(View row) {
        return text(row, R.id.txtCode_desc) + " " + text(row, R.id.txtName_desc) + " " + text(row, R.id.txtBranch_desc)
                + " " + text(row, R.id.txtDepartment_desc) + " " + text(row, R.id.txtDivision_desc) + " " + text(row, R.id.txtupdate);
    }

    @Test
    public void everyEmployeeIsListedAndATapOpensTheirRegistration() throws Exception {
        RegisterActivity1 list = employeeList();
        List<View> rows = rows(list, R.id.rvEmployees);
        assertEquals(5, rows.size());
        assertEquals("E001 Asha Verma Mumbai Human Resources Corporate Update", row(rows.get(0)));
        assertEquals("E003 Meena Shah Pune Accounts Corporate Register", row(rows.get(2)));

        rows.get(2).performClick();
        RegisterActivity registration = next(list, RegisterActivity.class);
        assertEquals("Employee Code : E003", registration.txtEmpCode.getText().toString());
    }

    @Test
    public void searchNarrowsByNameOrCodeAndEmptyTextBringsAllBack() throws Exception {
        RegisterActivity1 list = employeeList();
        // setQuery with submit false fires onQueryTextChange only; filtering is asynchronous, so
        // each result is awaited, and matching ignores case, as the upper-case name and lower-case
        // code show.
        list.searchView.setQuery("RAVI", false);
        await(() -> rows(list, R.id.rvEmployees).size() == 1);
        assertEquals("E002", text(rows(list, R.id.rvEmployees).get(0), R.id.txtCode_desc));

        list.searchView.setQuery("e004", false);
        await(() -> rows(list, R.id.rvEmployees).size() == 1);
        assertEquals("Vikram Singh", text(rows(list, R.id.rvEmployees).get(0), R.id.txtName_desc));

        list.searchView.setQuery("", false);
        await(() -> rows(list, R.id.rvEmployees).size() == 5);
    }
}
