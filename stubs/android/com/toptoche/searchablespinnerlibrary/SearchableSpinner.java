/*
 * Stand-in for SearchableSpinner of the searchable spinner library, which no registry here serves.
 * It is a plain Spinner: the list opens without the library's search box.
 */
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
