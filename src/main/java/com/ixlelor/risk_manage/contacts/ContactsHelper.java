package com.ixlelor.risk_manage.contacts;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.ixlelor.tools.CustomPermissionException;
import com.ixlelor.tools.PermissionUtils2;
import com.ixlelor.tools.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录读写：读取选中的联系人、读取全部联系人、写入客服电话
 */
public class ContactsHelper {

    /**
     * 宿主可关闭写入客服电话的功能
     */
    public static volatile boolean disabled = false;

    private ContactsHelper() {
    }

    /**
     * 读取选中的联系人
     *
     * @return 第0项为姓名，之后为该联系人的各个号码
     */
    public static ArrayList<String> readContact(Context context, Uri contactUri) throws CustomPermissionException {
        ArrayList<String> result = new ArrayList<>();
        if (context == null || contactUri == null) {
            return result;
        }
        if (!PermissionUtils2.hasReadContactsPermission(context)) {
            throw new CustomPermissionException("no read contacts permission");
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor contact = null;
        Cursor phones = null;
        try {
            contact = resolver.query(contactUri, new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
            if (contact == null || !contact.moveToFirst()) {
                return result;
            }
            String id = contact.getString(0);
            result.add(contact.getString(1));
            phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
            while (phones != null && phones.moveToNext()) {
                String number = normalize(phones.getString(0));
                if (!TextUtils.isEmpty(number) && !result.contains(number)) {
                    result.add(number);
                }
            }
        } catch (SecurityException e) {
            throw new CustomPermissionException(String.valueOf(e.getMessage()));
        } finally {
            StreamUtils.closeQuietly(contact, phones);
        }
        return result;
    }

    /**
     * 读取全部联系人，形如 [{"name":"张三","phones":["138..."]}]
     */
    public static JSONArray readAllContacts(Context context) throws Exception {
        if (!PermissionUtils2.hasReadContactsPermission(context)) {
            throw new CustomPermissionException("no read contacts permission");
        }
        Map<String, JSONObject> contacts = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                JSONObject item = contacts.get(id);
                if (item == null) {
                    item = new JSONObject();
                    item.put("name", cursor.getString(1) == null ? "" : cursor.getString(1));
                    item.put("phones", new JSONArray());
                    contacts.put(id, item);
                }
                String number = normalize(cursor.getString(2));
                if (!TextUtils.isEmpty(number)) {
                    item.getJSONArray("phones").put(number);
                }
            }
        } finally {
            StreamUtils.closeQuietly(cursor);
        }
        JSONArray result = new JSONArray();
        for (JSONObject item : contacts.values()) {
            result.put(item);
        }
        return result;
    }

    /**
     * 新建一个联系人，保存客服电话
     */
    public static void addContacts(Context context, String name, List<String> phones) throws Exception {
        if (context == null || phones == null || phones.isEmpty()) {
            return;
        }
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name == null ? "" : name)
                .build());
        for (String phone : phones) {
            if (TextUtils.isEmpty(phone)) {
                continue;
            }
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK)
                    .build());
        }
        context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
    }

    private static String normalize(String number) {
        return number == null ? "" : number.replaceAll("[\\s-]", "");
    }
}
