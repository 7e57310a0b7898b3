/*
 * Collects a name and a phone number for an event entry in a dialog. The enter button trims each
 * field. An empty name or any empty phone part shows a toast and keeps the dialog open. Otherwise
 * the parts are joined, the name and phone go to the listener, and the dialog closes.
 */
package com.pelberel.btssings.ui.view.event_banner;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelberel.btssings.R;
import com.pelberel.btssings.ui.view.popup.BaseDialog;

/**
 * Entry form of an event: the entrant's name and a three-part phone number (010-xxxx-xxxx). An
 * empty name or phone part is refused; a complete entry goes to the listener.
 */
public class EventInputUserInfoPppup extends BaseDialog {

    public interface OnEnterListener {
        // phone is the three parts joined with "-"
        void onEnter(String name, String phone);
    }

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone_1)
    EditText et_phone_1;
    @BindView(R.id.et_phone_2)
    EditText et_phone_2;
    @BindView(R.id.et_phone_3)
    EditText et_phone_3;

    private Context context;
    private OnEnterListener listener;

    public EventInputUserInfoPppup(Context context, OnEnterListener listener) {
        super(context, true, null);
        this.context = context;
        this.listener = listener;

        setContentView(R.layout.popup_event_input_user_info);
    }

    @OnClick(R.id.btn_close)
    public void onClick_btn_close() {
        dismiss();
    }

    @OnClick(R.id.btn_enter_event)
    public void onClick_btn_enter_event() {
        // Fields are trimmed first, so a field of only spaces counts as empty.
        String name = et_name.getText().toString().trim();
        String phone1 = et_phone_1.getText().toString().trim();
        String phone2 = et_phone_2.getText().toString().trim();
        String phone3 = et_phone_3.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "Please enter your name.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only emptiness is checked; the length and digits of each part are passed on as typed.
        if (TextUtils.isEmpty(phone1) || TextUtils.isEmpty(phone2) || TextUtils.isEmpty(phone3)) {
            Toast.makeText(context, "Please enter your phone number.", Toast.LENGTH_SHORT).show();
            return;
        }

        if (listener != null)
            listener.onEnter(name, phone1 + "-" + phone2 + "-" + phone3);
        // The dialog closes even when there is no listener; a refused entry has already returned
        // above and stays open.
        dismiss();
    }
}
