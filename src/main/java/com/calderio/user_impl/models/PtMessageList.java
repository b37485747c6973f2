package com.calderio.user_impl.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 教练消息列表
 */
public class PtMessageList {

    public List<Message> message_list;
    public int unread_count;
    public Page page;

    public static class Page {
        public int totalCount;
    }

    public static class Message implements Parcelable {
        public String id;
        public String sender;
        public String title;
        public String send_time;
        public String content;
        /** "2" 为已读 */
        public String read_status;

        public Message() {
        }

        protected Message(Parcel in) {
            id = in.readString();
            sender = in.readString();
            title = in.readString();
            send_time = in.readString();
            content = in.readString();
            read_status = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(sender);
            dest.writeString(title);
            dest.writeString(send_time);
            dest.writeString(content);
            dest.writeString(read_status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };
    }
}
