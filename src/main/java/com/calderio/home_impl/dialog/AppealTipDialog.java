package com.calderio.home_impl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderio.home_impl.R;

import java.util.List;

public class AppealTipDialog extends Dialog {

    public AppealTipDialog(Context context) {
        super(context);
    }

    public AppealTipDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private OnClickListener positiveButtonClickListener;
        private OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMsgList(List<String> msgList) {
            String msg = "";
            for (int i = 0; i < msgList.size(); i++) {
                if (msg.isEmpty()) {
                    msg = i + 1 + "、" + msgList.get(i);
                } else {
                    msg = msg + "\n" + (i + 1) + "、" + msgList.get(i);
                }
            }

            this.message = msg;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }


        public AppealTipDialog create() {
            LayoutInflater inflater = null;
            try {
                inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            } catch (Exception e) {
            }
            final AppealTipDialog dialog = new AppealTipDialog(context, R.style.app_dialog);
            View layout = inflater.inflate(R.layout.dialog_appeal_tip, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_appeal_title)).setText(title);
            }
            // set the dialog content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_appeal_text)).setText(message);
            }
            if (positiveButtonText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_appeal_sure)).setText(positiveButtonText);
            }
            ((TextView) layout.findViewById(R.id.tv_dialog_appeal_sure)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                    if (positiveButtonClickListener != null) {
                        positiveButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            if (negativeButtonText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_appeal_cancel)).setText(negativeButtonText);
            }
            ((TextView) layout.findViewById(R.id.tv_dialog_appeal_cancel)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                    if (negativeButtonClickListener != null) {
                        negativeButtonClickListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
