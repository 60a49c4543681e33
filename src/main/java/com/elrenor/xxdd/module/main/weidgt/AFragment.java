/*
 * A fragment that shows one large, centred text label built in code rather than from a layout. The
 * content passed to newInstance is stored in the arguments bundle, and onCreateView reads it back,
 * so the fragment has to be created through newInstance.
 */
package com.elrenor.xxdd.module.main.weidgt;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AFragment extends Fragment
{


    private static final String ARG_C = "content";



    /**
     * 获取实例
     */
    public static AFragment newInstance(String content)
    {

        Bundle args = new Bundle();


        args.putString(ARG_C, content);
        AFragment fragment = new AFragment();
        // The framework restores arguments when it recreates the fragment, so the content survives
        // recreation, unlike a value passed to a constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {



        String content = getArguments().getString(ARG_C);

        TextView textView = new TextView(getContext());
        textView.setTextSize(30f);
        textView.setGravity(Gravity.CENTER);
        textView.setText("Test" + '\n' + '\n' + content);

        int color = 0xffececec;
        textView.setBackgroundColor(color);
        return textView;



    }


}
