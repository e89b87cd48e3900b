/*
 * Boots the ChangeEasy activity under Robolectric and can drive one conversion from system
 * properties. It then prints the selected category, each label beside its field text, and the
 * latest toast. With properties set, it selects the spinner position and drains the main looper so
 * selection handling runs. It then types into one field, clicks convert and drains again, so the
 * printed values show what the handlers produced.
 */
package com.sun.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts ChangeEasy as a phone does and prints its screen. With -Dcategory (spinner position),
 * -Dfield (1, 2 or 3) and -Dvalue it picks the category, types the value and presses 转换 first.
 * Run by: mvn -B -q test -Dtest=ChangeEasyStart -Dcategory=4 -Dfield=1 -Dvalue=100
 */
@RunWith(ChangeEasyTestRunner.class)
public class ChangeEasyStart
{
    /**
     * Indexed together with FIELDS: entry i is the label beside field i, so the print loop pairs
     * them.
     */
    private static final int[] LABELS = {R.id.item1, R.id.item2, R.id.item3};
    private static final int[] FIELDS = {R.id.edittext1, R.id.edittext2, R.id.edittext3};

    @Test
    public void start()
    {
        ChangeEasy app = Robolectric.buildActivity(ChangeEasy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Spinner spinner = (Spinner) app.findViewById(R.id.Choice);
        String category = System.getProperty("category");
        String value = System.getProperty("value");
        if (category != null || value != null)
        {
            if (category != null)
            {
                spinner.setSelection(Integer.parseInt(category));
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (value != null)
            {
                // field is 1-based and defaults to 1, so -Dfield=2 types into FIELDS[1]; a value
                // outside 1..3 throws ArrayIndexOutOfBoundsException, and a non-numeric category
                // or field throws NumberFormatException.
                int field = Integer.parseInt(System.getProperty("field", "1"));
                ((EditText) app.findViewById(FIELDS[field - 1])).setText(value);
            }
            // The click also happens when only category is given; choosing a category empties the
            // fields, so that run ends with the no-data toast.
            app.findViewById(R.id.change).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println(spinner.getSelectedItem());
        for (int i = 0; i < 3; i++)
        {
            System.out.println(((TextView) app.findViewById(LABELS[i])).getText() + " "
                    + ((EditText) app.findViewById(FIELDS[i])).getText());
        }
        // Prints only if some toast was shown during this run.
        if (ShadowToast.getTextOfLatestToast() != null)
        {
            System.out.println(ShadowToast.getTextOfLatestToast());
        }
    }
}
