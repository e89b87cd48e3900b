/*
 * Checks the ChangeEasy screen under Robolectric: the category spinner, the three label and field
 * pairs, the convert button, the options menu and the ad container. Every test starts from an
 * activity built in start(). The helpers select a category, read or fill fields by 1-based number
 * and click convert, each idling the main looper so posted work has run before assertions.
 * screen() flattens labels and field texts so one Arrays.toString comparison checks the whole
 * state.
 */
package com.sun.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.wiyun.ad.AdView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(ChangeEasyTestRunner.class)
public class ChangeEasyTest
{
    private ChangeEasy app;

    @Before
    public void start()
    {
        // Each call replaces app, which lets the table test call start() again to reset between
        // rows.
        app = Robolectric.buildActivity(ChangeEasy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void choose(int category)
    {
        ((Spinner) app.findViewById(R.id.Choice)).setSelection(category);
        // Lets selection handling posted to the main looper finish before labels or fields are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int n)
    {
        // n is 1-based; 0 or anything above 3 throws ArrayIndexOutOfBoundsException.
        return (EditText) app.findViewById(new int[] {R.id.edittext1, R.id.edittext2, R.id.edittext3}[n - 1]);
    }

    private String label(int n)
    {
        return ((TextView) app.findViewById(new int[] {R.id.item1, R.id.item2, R.id.item3}[n - 1])).getText().toString();
    }

    private String[] screen()
    {
        // Labels 1 to 3 come first, then fields 1 to 3, e.g. [公里, 英里, 海里, , , ] for the untouched
        // length screen.
        return new String[] {label(1), label(2), label(3),
                field(1).getText().toString(), field(2).getText().toString(), field(3).getText().toString()};
    }

    private void convert()
    {
        ((Button) app.findViewById(R.id.change)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsCategoriesLengthLabelsAndAd()
    {
        Spinner spinner = (Spinner) app.findViewById(R.id.Choice);
        String[] categories = {"长度", "重量", "面积", "时间", "温度"};
        assertEquals(categories.length, spinner.getCount());
        for (int i = 0; i < categories.length; i++)
        {
            assertEquals(categories[i], spinner.getItemAtPosition(i));
        }
        assertEquals("[公里, 英里, 海里, , , ]", Arrays.toString(screen()));
        assertEquals("转换", ((Button) app.findViewById(R.id.change)).getText().toString());
        LinearLayout ads = (LinearLayout) app.findViewById(R.id.ad_container);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
    }

    @Test
    public void choosingCategorySetsLabelsAndEmptiesFields()
    {
        field(1).setText("1");
        field(2).setText("2");
        field(3).setText("3");
        // Position 3 is 时间; the values typed above must be cleared by the selection.
        choose(3);
        assertEquals("[小时, 分钟, 秒, , , ]", Arrays.toString(screen()));
    }

    @Test
    public void convertingNothingOrNoNumberShowsToastAndWritesNoField()
    {
        convert();
        assertEquals("您还没有输入任何数据！", ShadowToast.getTextOfLatestToast());
        assertEquals("[公里, 英里, 海里, , , ]", Arrays.toString(screen()));
        // A lone "." is not empty but is no number, so the second toast appears and the field
        // keeps its text while the others stay empty.
        field(1).setText(".");
        convert();
        assertEquals("您输入的不是有效的数字！", ShadowToast.getTextOfLatestToast());
        assertEquals("[公里, 英里, 海里, ., , ]", Arrays.toString(screen()));
    }

    @Test
    public void aboutMenuShowsDialogThatConfirmCloses()
    {
        Menu menu = shadowOf(app).getOptionsMenu();
        assertEquals("关于...", menu.getItem(0).getTitle().toString());
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关于", shadowOf(dialog).getTitle().toString());
        assertEquals("小Q进制转换器.开发者：示例学院-张三", shadowOf(dialog).getMessage().toString());
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm only dismisses the dialog; the activity keeps running, unlike with the quit item
        // tested next.
        assertFalse(dialog.isShowing());
        assertFalse(app.isFinishing());
    }

    @Test
    public void quitMenuFinishesActivity()
    {
        Menu menu = shadowOf(app).getOptionsMenu();
        assertEquals("退出", menu.getItem(1).getTitle().toString());
        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        assertTrue(app.isFinishing());
    }

    /** Category, field typed in, value; then the three fields as the screen shows them. */
    private static final Object[][] CONVERSIONS = {
        {0, 1, "10", "10", "6.213712", "5.399568"},
        {0, 2, "10", "16.093440", "10", "8.689762"},
        {0, 3, "10", "18.520000", "11.507794", "10"},
        {1, 1, "2", "2", "4.409171", "70.546737"},
        {1, 2, "2", "0.907200", "2", "31.999996"},
        {1, 3, "32", "0.907200", "2.000000", "32"},
        {2, 1, "0.5", "0.5", "50", "750"},
        {2, 2, "30", "0.300000", "30", "450"},
        {2, 3, "45", "0.030000", "3.000000", "45"},
        {3, 1, "0.5", "0.5", "30", "1800"},
        {3, 2, "90", "1.500000", "90", "5400"},
        {3, 3, "45", "0.012500", "0.750000", "45"},
        {4, 1, "100", "100", "373.15", "212.00"},
        {4, 2, "300", "26.85", "300", "80.33"},
        {4, 3, "-40", "-40.00", "233.15", "-40"},
    };

    @Test
    public void convertingFillsTheOtherTwoFields()
    {
        // The typed field keeps its exact text while the other two are computed, e.g. 10 in field
        // 1 of 长度 gives 6.213712 and 5.399568, and 100 in field 1 of 温度 gives 373.15 and 212.00.
        for (Object[] row : CONVERSIONS)
        {
            // Rebuilds the activity so each row starts with empty fields and no earlier input left
            // over.
            start();
            choose((Integer) row[0]);
            field((Integer) row[1]).setText((String) row[2]);
            convert();
            // Joining with | lets one assertion compare all three fields, with the row itself as
            // the failure message.
            String expected = row[3] + "|" + row[4] + "|" + row[5];
            assertEquals(Arrays.toString(row), expected,
                    field(1).getText() + "|" + field(2).getText() + "|" + field(3).getText());
        }
    }

    @Test
    public void firstNonEmptyFieldIsReadAndOthersOverwritten()
    {
        // Fields are read in order 1, 2, 3: the first non-empty one is the input, and the other
        // two are overwritten even though they held values.
        field(1).setText("10");
        field(2).setText("1");
        field(3).setText("1");
        convert();
        assertEquals("[公里, 英里, 海里, 10, 6.213712, 5.399568]", Arrays.toString(screen()));
        // Emptying field 1 moves the input to field 2, so 10 there gives 16.093440 in field 1.
        field(1).setText("");
        field(2).setText("10");
        field(3).setText("1");
        convert();
        assertEquals("[公里, 英里, 海里, 16.093440, 10, 8.689762]", Arrays.toString(screen()));
    }
}
