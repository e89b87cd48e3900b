/*
 * Converts a number between three units of one of five kinds (length, weight, area, time or
 * temperature) on a single screen. Picking a kind in the spinner relabels the three unit captions,
 * clears the three input fields and stores the picked position in flag. Pressing the button reads
 * the three fields and takes the first one that is not empty as the source. It then writes the
 * other two, or shows a toast when all three are empty or the text is not a number. An options
 * menu opens an about dialog or closes the activity, and an ad view is added to its container
 * once, during creation.
 */
package com.sun.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.wiyun.ad.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChangeEasy extends Activity
{
    //Declaration of variable/class/spinner/button/...
    private Spinner mySpinner;
    /**
     * Captions shown beside the three input fields. The spinner listener rewrites them for each
     * kind, so the user sees which unit each field holds.
     */
    private TextView myItem1,myItem2,myItem3;
    /**
     * Spinner entries, added in onCreate in the fixed order length, weight, area, time,
     * temperature. The switch statements on position and flag depend on that order.
     */
    private List<String> list=new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    private Button button;
    /**
     * Whichever field is filled first, in the order field1, field2, field3, is the source; the
     * other two receive results, and any text they hold is ignored.
     */
    private EditText field1,field2,field3;
    /**
     * Menu item ids start at Menu.FIRST so they stay apart from Menu.NONE; onOptionsItemSelected
     * switches on them.
     */
    protected static final int MENU_ABOUT = Menu.FIRST;
    protected static final int MENU_QUIT = Menu.FIRST + 1;
    /*
     * flag:
     *  0 for length
     *  1 for weight
     *  2 for area
     *  3 for time
     *  4 for temperature
     */
    int flag=0;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, and before
        // initAdContainer, which looks up its container in this layout.
        setContentView(R.layout.main);
        //---ad代码---
        initAdContainer();
        //---ad代码---
        /* Initialize spinner/prompt/...*/
        myItem1=(TextView)findViewById(R.id.item1);
        myItem2=(TextView)findViewById(R.id.item2);
        myItem3=(TextView)findViewById(R.id.item3);
        field1=(EditText)findViewById(R.id.edittext1);
        field2=(EditText)findViewById(R.id.edittext2);
        field3=(EditText)findViewById(R.id.edittext3);
        list.add("长度");
        list.add("重量");
        list.add("面积");
        list.add("时间");
        list.add("温度");
        mySpinner=(Spinner)findViewById(R.id.Choice);
        adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mySpinner.setAdapter(adapter);
        // Runs when the user picks a kind, and also once for the initial selection at position 0,
        // so the length captions appear at start.
        mySpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                parent.setVisibility(View.VISIBLE);
                // Old values belong to the previous kind's units; leaving them would make the next
                // click treat a number as a unit it was never entered in.
                field1.setText("");
                field2.setText("");
                field3.setText("");
                switch(position)
                {
                    case 0:
                        myItem1.setText("公里");
                        myItem2.setText("英里");
                        myItem3.setText("海里");
                        break;
                    case 1:
                        myItem1.setText("公斤");
                        myItem2.setText("磅");
                        myItem3.setText("盎司");
                        break;
                    case 2:
                        myItem1.setText("平方公里");
                        myItem2.setText("公顷");
                        myItem3.setText("亩");
                        break;
                    case 3:
                        myItem1.setText("小时");
                        myItem2.setText("分钟");
                        myItem3.setText("秒");
                        break;
                    case 4:
                        myItem1.setText("摄氏温度");
                        myItem2.setText("开氏温度");
                        myItem3.setText("华氏温度");
                        break;
                    default:
                        break;
                }
                // Stored after the captions are set; the click listener reads it to choose its
                // conversion case.
                flag=position;
            }

            public void onNothingSelected(AdapterView<?> parent)
            {
                parent.setVisibility(View.VISIBLE);
            }
        });

        mySpinner.setOnTouchListener(new Spinner.OnTouchListener(){

            // Returning false lets the spinner still handle the touch and open its drop-down.
            public boolean onTouch(View v, MotionEvent event)
            {
                v.setVisibility(View.VISIBLE);
                return false;
            }});

        mySpinner.setOnFocusChangeListener(new Spinner.OnFocusChangeListener(){

            public void onFocusChange(View v, boolean hasFocus)
            {
                v.setVisibility(View.VISIBLE);

            }});
        /*Initialize button*/
        button=(Button)findViewById(R.id.change);
        // Change is an instance field initialized when the activity is constructed, before
        // onCreate runs, so it is not null here.
        button.setOnClickListener(Change);
    }
    /*...Warning...*/
    private void OpenTipsDialog(){


        // Short toast shown when all three fields are empty at the time of the click.
        Toast.makeText(ChangeEasy.this , "您还没有输入任何数据！" , Toast.LENGTH_SHORT).show() ;
    }



    private View.OnClickListener Change=new View.OnClickListener()
    {

        public void onClick(View v) {
            double temp1,temp2,temp3;

            field1=(EditText)findViewById(R.id.edittext1);
            field2=(EditText)findViewById(R.id.edittext2);
            field3=(EditText)findViewById(R.id.edittext3);
            // Six decimals for most results, no decimals for some area and time results, and two
            // decimals for temperatures. DecimalFormat rounds to the digits shown.
            DecimalFormat precision= new DecimalFormat("0.000000");
            DecimalFormat whole= new DecimalFormat("0");
            DecimalFormat temper= new DecimalFormat("0.00");
            String temp1_t=field1.getText().toString();
            String temp2_t=field2.getText().toString();
            String temp3_t=field3.getText().toString();



            // The flag holds the spinner position, so each case must match the order in which the
            // categories were added to the list in onCreate.
            // Text that is not a number, such as a lone "." or "-", is caught below before any
            // field is written.
            try {
            switch(flag)
            {
                case 0://长度0
                    // Example: 10 in field1 gives 10*0.6213712 = 6.213712 in field2 and
                    // 10*0.5399568 = 5.399568 in field3, both shown with six decimals.
                    if(temp1_t.length()!=0){
                        temp1=Double.parseDouble(temp1_t);
                        temp2=temp1*0.6213712;
                        field2.setText(precision.format(temp2));
                        temp3=temp1*0.5399568;
                        field3.setText(precision.format(temp3));
                    }
                    else if(temp2_t.length()!=0){
                        temp2=Double.parseDouble(temp2_t);
                        // Divides by the same factor the forward direction multiplies by, so
                        // 6.213712 in field2 gives back 10.000000 in field1.
                        temp1=temp2/0.6213712;
                        field1.setText(precision.format(temp1));
                        // field2 to field3 uses its own factor rather than passing through temp1.
                        temp3=temp2*0.8689762;
                        field3.setText(precision.format(temp3));
                    }
                    else if(temp3_t.length()!=0){
                        temp3=Double.parseDouble(temp3_t);
                        temp1=temp3/0.5399568;
                        field1.setText(precision.format(temp1));
                        temp2=temp3*1.1507794;
                        field2.setText(precision.format(temp2));
                    }
                    else
                    {
                        OpenTipsDialog();
                    }

                    break;
                case 1://重量1
                    if(temp1_t.length()!=0){
                        temp1=Double.parseDouble(temp1_t);
                        // Example: 2 in field1 gives 2*2.2045855 = 4.409171 in field2 and
                        // 2*35.2733686 = 70.546737 (after rounding) in field3.
                        temp2=temp1*2.2045855;
                        field2.setText(precision.format(temp2));
                        temp3=temp1*35.2733686;
                        field3.setText(precision.format(temp3));
                    }
                    else if(temp2_t.length()!=0){
                        temp2=Double.parseDouble(temp2_t);
                        temp1=temp2/2.2045855;
                        field1.setText(precision.format(temp1));
                        // Again a direct factor between the second and third units: 1 in field2
                        // gives 15.999998 in field3.
                        temp3=temp2*15.999998;
                        field3.setText(precision.format(temp3));
                    }
                    else if(temp3_t.length()!=0){
                        temp3=Double.parseDouble(temp3_t);
                        temp1=temp3/35.2733686;
                        field1.setText(precision.format(temp1));
                        temp2=temp3/15.999998;
                        field2.setText(precision.format(temp2));
                    }

                    else
                    {
                        OpenTipsDialog();
                    }

                    break;
                case 2://面积2
                    if(temp1_t.length()!=0){
                        temp1=Double.parseDouble(temp1_t);
                        // Example: 2 in field1 gives 200 and 3000. The whole format drops
                        // decimals, so 0.004 in field1 shows 0 in field2, because 0.4 rounds down.
                        temp2=temp1*100;
                        field2.setText(whole.format(temp2));
                        temp3=temp1*1500;
                        field3.setText(whole.format(temp3));
                    }
                    else if(temp2_t.length()!=0){
                        temp2=Double.parseDouble(temp2_t);
                        temp1=temp2/100;
                        field1.setText(precision.format(temp1));
                        temp3=temp2*15;
                        field3.setText(whole.format(temp3));
                    }
                    else if(temp3_t.length()!=0){
                        temp3=Double.parseDouble(temp3_t);
                        // Coming from field3, both results use six decimals, so 15 in field3 gives
                        // 0.010000 in field1 and 1.000000 in field2.
                        temp1=temp3/1500;
                        field1.setText(precision.format(temp1));
                        temp2=temp3/15;
                        field2.setText(precision.format(temp2));
                    }

                    else
                    {
                        OpenTipsDialog();
                    }

                    break;
                case 3://时间3
                    if(temp1_t.length()!=0){
                        temp1=Double.parseDouble(temp1_t);
                        // Example: 1.5 in field1 gives 90 in field2 and 5400 in field3.
                        temp2=temp1*60;
                        field2.setText(whole.format(temp2));
                        temp3=temp1*3600;
                        field3.setText(whole.format(temp3));
                    }
                    else if(temp2_t.length()!=0){
                        temp2=Double.parseDouble(temp2_t);
                        temp1=temp2/60;
                        field1.setText(precision.format(temp1));
                        temp3=temp2*60;
                        field3.setText(whole.format(temp3));
                    }
                    else if(temp3_t.length()!=0){
                        temp3=Double.parseDouble(temp3_t);
                        // Example: 90 in field3 gives 0.025000 in field1 and 1.500000 in field2.
                        temp1=temp3/3600;
                        field1.setText(precision.format(temp1));
                        temp2=temp3/60;
                        field2.setText(precision.format(temp2));
                    }

                    else
                    {
                        OpenTipsDialog();
                    }

                    break;
                case 4://温度
                    if(temp1_t.length()!=0){
                        temp1=Double.parseDouble(temp1_t);
                        // Example: 100 in field1 gives 373.15 in field2 and 9*100/5+32 = 212.00 in
                        // field3.
                        temp2=temp1+273.15;
                        field2.setText(temper.format(temp2));
                        temp3=(9*temp1)/5+32;
                        field3.setText(temper.format(temp3));
                    }
                    else if(temp2_t.length()!=0){
                        temp2=Double.parseDouble(temp2_t);
                        temp1=temp2-273.15 ;
                        field1.setText(temper.format(temp1));
                        // Subtracts 273.15 again instead of reading temp1, with the same result:
                        // 273.15 in field2 gives 0.00 in field1 and 32.00 in field3.
                        temp3=(9*(temp2-273.15))/5+32;
                        field3.setText(temper.format(temp3));
                    }
                    else if(temp3_t.length()!=0){
                        temp3=Double.parseDouble(temp3_t);
                        // Example: 212 in field3 gives (212-32)*5/9 = 100.00 in field1 and 373.15
                        // in field2.
                        temp1=((temp3-32)*5)/9;
                        field1.setText(temper.format(temp1));
                        temp2=(5*(temp3-32))/9+273.15;
                        field2.setText(temper.format(temp2));
                    }

                    else
                    {
                        OpenTipsDialog();
                    }

                    break;
                // flag only ever holds a spinner position from 0 to 4, so this branch is not
                // reached.
                default:
                    break;
            }
            } catch (NumberFormatException e) {
                Toast.makeText(ChangeEasy.this , "您输入的不是有效的数字！" , Toast.LENGTH_SHORT).show() ;
            }


        }};
        //Menu creator
        @Override
        public boolean onCreateOptionsMenu(Menu menu)
        {
            super.onCreateOptionsMenu(menu);
            // Both items use order 0, so they appear in the order they are added.
            menu.add(Menu.NONE, MENU_ABOUT, 0, "关于...").setIcon(android.R.drawable.ic_menu_help);
            menu.add(Menu.NONE, MENU_QUIT, 0, "退出").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
            return true;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
            // The superclass result is not used. True is returned even for ids not handled here,
            // so every menu selection is reported as consumed.
            super.onOptionsItemSelected(item);
            switch (item.getItemId())
            {
                case MENU_ABOUT:
                    openAboutDialog();
                    break;
                case MENU_QUIT:
                    finish();
                    break;
            }
            return true;
        }
        private void openAboutDialog()
        {
            // The positive button's listener does nothing. Pressing the button still closes the
            // dialog, since AlertDialog buttons dismiss it by default.
            new AlertDialog.Builder(ChangeEasy.this).setTitle("关于").setMessage("小Q进制转换器.开发者：示例学院-张三").setPositiveButton("确认", new DialogInterface.OnClickListener()
            {

                public void onClick(DialogInterface dialog, int which) {

                }
            }).show();
        }
        //關於AD的流程
        private void initAdContainer()
        {
            // Relies on setContentView having run, because the lookup searches the inflated main
            // layout.
            LinearLayout container = (LinearLayout) findViewById(R.id.ad_container);
            AdView ad = new AdView(this);
            // resource id issued by the ad service
            ad.setResId("YOUR_AD_RES_ID");
            // The ad takes the full width of the container but only the height it needs.
            container.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
            // The ad is requested only after its view has been added to the container.
            ad.requestAd();
        }
    }
