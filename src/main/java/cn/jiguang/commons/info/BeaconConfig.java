/*
 * Holds one set of advertising filter fields and moves them two ways: through a Parcel in one
 * fixed field order, and into a JSONObject with short keys. Sentinel values mark fields as unset,
 * namely -1 for advFilter, Integer.MIN_VALUE for txPowerLevel and zero or less for the PHYs, and
 * toJson leaves those keys out. sessionId and reserved travel only through the Parcel: nothing
 * shown assigns them except the Parcel constructor, and toJson never writes them.
 */
package cn.jiguang.commons.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BeaconConfig implements Parcelable {
    public static final Parcelable.Creator<BeaconConfig> CREATOR = new BeaconConfigCreator();
    
    /** Session ID */
    private String sessionId = "";
    /** Advertising filter flag */
    private int advFilter = -1;
    /** Device name */
    private String name = "";
    /** Manufacturer ID */
    private List<Integer> manufacturerIds;
    /** Service data */
    private String serviceData = "";
    /** Service UUID list */
    private List<String> serviceUuids;
    /** TX Power Level */
    private int txPowerLevel = Integer.MIN_VALUE;
    /** Reserved field */
    private int reserved;
    /** Primary PHY */
    private int primaryPhy;
    /** Secondary PHY */
    private int secondaryPhy;
    /** Whether connectivity is supported */
    private int connectable;
    /** Original UUID list */
    private List<String> originUuids;
    /** Service UUID key list */
    private List<String> serviceUuidKeys;

    /**
     * All four lists start empty but non-null; the scalar fields keep their sentinel defaults from
     * the declarations.
     */
    public BeaconConfig() {
        this.manufacturerIds = new ArrayList<>();
        this.serviceUuids = new ArrayList<>();
        this.originUuids = new ArrayList<>();
        this.serviceUuidKeys = new ArrayList<>();
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding, removing or reordering a field
     * in one method but not the other shifts every later read. createStringArrayList gives null
     * when a null list was written, so the three string lists can be null after unparcelling,
     * while manufacturerIds is always a fresh list.
     */
    public BeaconConfig(Parcel source) {
        this.sessionId = source.readString();
        this.advFilter = source.readInt();
        this.name = source.readString();
        this.manufacturerIds = new ArrayList<>();
        source.readList(manufacturerIds, Integer.class.getClassLoader());
        this.serviceData = source.readString();
        this.serviceUuids = source.createStringArrayList();

        this.txPowerLevel = source.readInt();
        this.reserved = source.readInt();

        this.primaryPhy = source.readInt();
        this.secondaryPhy = source.readInt();

        this.connectable = source.readInt();
        this.originUuids = source.createStringArrayList();
        this.serviceUuidKeys = source.createStringArrayList();
    }

    public void setAdvFilter(int advFilter) {
        this.advFilter = advFilter;
    }

    /**
     * Null becomes "", but readString in the Parcel constructor can still leave name null, which
     * is why toJson tests for null as well.
     */
    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    /**
     * Stores the caller's list reference as given, null included, so later changes to that list
     * show up here and in toJson.
     */
    public void setManufacturerIds(List<Integer> manufacturerIds) {
        this.manufacturerIds = manufacturerIds;
    }

    public void setServiceData(String serviceData) {
        this.serviceData = serviceData == null ? "" : serviceData;
    }

    public void setServiceUuids(List<String> serviceUuids) {
        this.serviceUuids = serviceUuids;
    }

    public void setTxPowerLevel(int txPowerLevel) {
        this.txPowerLevel = txPowerLevel;
    }

    public void setPrimaryPhy(int primaryPhy) {
        this.primaryPhy = primaryPhy;
    }

    public void setSecondaryPhy(int secondaryPhy) {
        this.secondaryPhy = secondaryPhy;
    }

    public void setConnectable(int connectable) {
        this.connectable = connectable;
    }

    public void setServiceUuidKeys(List<String> serviceUuidKeys) {
        this.serviceUuidKeys = serviceUuidKeys;
    }

    public int getAdvFilter() {
        return advFilter;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getManufacturerIds() {
        return manufacturerIds;
    }

    public String getServiceData() {
        return serviceData;
    }

    public List<String> getServiceUuids() {
        return serviceUuids;
    }

    public int getTxPowerLevel() {
        return txPowerLevel;
    }

    public int getPrimaryPhy() {
        return primaryPhy;
    }

    public int getSecondaryPhy() {
        return secondaryPhy;
    }

    /**
     * Returns the raw int, not a boolean; toJson writes it under "isC" unconditionally.
     */
    public int isConnectable() {
        return connectable;
    }

    public List<String> getOriginUuids() {
        return originUuids;
    }

    public List<String> getServiceUuidKeys() {
        return serviceUuidKeys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout the Parcel constructor depends on; writeList tags each
        // Integer with its type, and readList restores them using Integer's class loader.
        dest.writeString(this.sessionId);
        dest.writeInt(this.advFilter);
        dest.writeString(this.name);
        dest.writeList(this.manufacturerIds);
        dest.writeString(this.serviceData);
        dest.writeStringList(this.serviceUuids);

        dest.writeInt(this.txPowerLevel);
        dest.writeInt(this.reserved);

        dest.writeInt(this.primaryPhy);
        dest.writeInt(this.secondaryPhy);

        dest.writeInt(this.connectable);
        dest.writeStringList(this.originUuids);
        dest.writeStringList(this.serviceUuidKeys);
    }

    /**
     * A key appears only when its field carries data: advFilter of 0 or more, non-empty strings,
     * non-null non-empty lists, txPowerLevel other than Integer.MIN_VALUE (0 and negatives are
     * kept), and PHYs above 0. Example: a fresh instance with advFilter set to 0 and connectable
     * to 1 yields {"adv_f":0,"isC":1}.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        if (this.advFilter >= 0) {
            json.put("adv_f", this.advFilter);
        }

        if (this.name != null && !this.name.isEmpty()) {
            json.put("name", this.name);
        }

        if (this.manufacturerIds != null && !this.manufacturerIds.isEmpty()) {
            JSONArray manufacturerIdsJSONArray = new JSONArray();
            for (Integer manufacturerId : this.manufacturerIds) {
                manufacturerIdsJSONArray.put(manufacturerId);
            }
            json.put("man_id", manufacturerIdsJSONArray);
        }

        if (this.serviceData != null && !this.serviceData.isEmpty()) {
            json.put("s_data", this.serviceData);
        }

        if (this.serviceUuids != null && !this.serviceUuids.isEmpty()) {
            JSONArray serviceUuidsJSONArray = new JSONArray();
            for (String serviceUuid : this.serviceUuids) {
                serviceUuidsJSONArray.put(serviceUuid);
            }
            json.put("s_uuids", serviceUuidsJSONArray);
        }

        if (this.txPowerLevel != Integer.MIN_VALUE) {
            json.put("tpl", this.txPowerLevel);
        }

        if (this.primaryPhy > 0) {
            json.put("pphy", this.primaryPhy);
        }
        if (this.secondaryPhy > 0) {
            json.put("sphy", this.secondaryPhy);
        }

        // "isC" is the only key always present, so even an all-default instance serializes as
        // {"isC":0}.
        json.put("isC", this.connectable);

        if (this.originUuids != null && !this.originUuids.isEmpty()) {
            JSONArray originUuidsJSONArray = new JSONArray();
            for (String originUuid : this.originUuids) {
                originUuidsJSONArray.put(originUuid);
            }
            // originUuids goes out under "o_uuids_k", carrying the same "_k" suffix as the
            // serviceUuidKeys key.
            json.put("o_uuids_k", originUuidsJSONArray);
        }

        if (this.serviceUuidKeys != null && !this.serviceUuidKeys.isEmpty()) {
            JSONArray serviceUuidKeysJSONArray = new JSONArray();
            for (String serviceUuidKey : this.serviceUuidKeys) {
                serviceUuidKeysJSONArray.put(serviceUuidKey);
            }
            json.put("s_uuids_k", serviceUuidKeysJSONArray);
        }

        return json;
    }
}
