package com.calderio.user_impl.ui.submitcoachinfostep.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.calderio.user_impl.databinding.ItemSubmitInputViewBinding;

/**
 * 申请表的一行：左边是名称，右边是输入框；设置了点击事件的行改为选择项（显示所选文字和箭头）
 */
public class SubmitInputView extends FrameLayout {

    public interface TextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private final ItemSubmitInputViewBinding binding;
    private boolean choose;

    public SubmitInputView(Context context) {
        this(context, null);
    }

    public SubmitInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemSubmitInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        // 名称写在布局的 android:tag 里
        binding.tvSubmitLeftText.setText((CharSequence) getTag());
        binding.tvInputRightText.setVisibility(GONE);
        binding.ivSubmitRightIcon.setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        choose = true;
        binding.etInputRightText.setVisibility(GONE);
        binding.tvInputRightText.setVisibility(VISIBLE);
        binding.ivSubmitRightIcon.setVisibility(VISIBLE);
    }

    public String getText() {
        return (choose ? binding.tvInputRightText.getText() : binding.etInputRightText.getText()).toString();
    }

    public void setText(String text) {
        if (choose) {
            binding.tvInputRightText.setText(text);
        } else {
            binding.etInputRightText.setText(text);
        }
    }

    public void addTextChangedListener(TextChangedListener listener) {
        binding.etInputRightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** 必填项的名称前显示星号 */
    public void showStart(boolean show) {
        String label = binding.tvSubmitLeftText.getText().toString().replace("*", "");
        binding.tvSubmitLeftText.setText(show ? "*" + label : label);
    }
}
