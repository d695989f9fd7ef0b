/*
 * Dictionary type name together with its list of ValuesBean entries. Each entry implements
 * Parcelable, so it can travel in Android Bundles and Intents, and it carries a local selected
 * flag. DictBean itself is read-only and is not Parcelable.
 */
package com.zalritro.qxzsh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** 字典及其取值 */
public class DictBean {
    private String lookupTypeName;
    private List<ValuesBean> values;

    public String getLookupTypeName() {
        return lookupTypeName;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    /**
     * Parcelable value entry. The parcel order is id, code, name, then selected. The Parcel
     * constructor must read in exactly the order writeToParcel writes; otherwise values land in
     * the wrong fields.
     */
    public static class ValuesBean implements Parcelable {
        private int id;
        private String lookupValueCode;
        private String lookupValueName;
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLookupValueCode() {
            return lookupValueCode;
        }

        public void setLookupValueCode(String lookupValueCode) {
            this.lookupValueCode = lookupValueCode;
        }

        public String getLookupValueName() {
            return lookupValueName;
        }

        public void setLookupValueName(String lookupValueName) {
            this.lookupValueName = lookupValueName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * The public no-arg constructor sits alongside the Parcel one, so other code can build
         * entries and fill them through setters.
         */
        public ValuesBean() {
        }

        protected ValuesBean(Parcel in) {
            this.id = in.readInt();
            this.lookupValueCode = in.readString();
            this.lookupValueName = in.readString();
            // selected travels as a byte, 1 for true and 0 for false; on reading, any nonzero byte
            // gives true.
            this.selected = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the entry holds no special objects such as file
            // descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.lookupValueCode);
            dest.writeString(this.lookupValueName);
            // Each string is written with writeString, and the constructor reads it back with
            // readString, so a null code or name comes back as null.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Parcelable requires CREATOR to rebuild entries. createFromParcel delegates to the Parcel
         * constructor, and newArray only allocates an array of the given size, filled with nulls.
         */
        public static final Creator<ValuesBean> CREATOR = new Creator<ValuesBean>() {
            @Override
            public ValuesBean createFromParcel(Parcel source) {
                return new ValuesBean(source);
            }

            @Override
            public ValuesBean[] newArray(int size) {
                return new ValuesBean[size];
            }
        };
    }
}
