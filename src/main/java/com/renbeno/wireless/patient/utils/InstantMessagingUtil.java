/*
 * Converts between numeric user ids and instant-messaging user names, which are one prefix letter
 * followed by the id plus a fixed offset. getImUserName builds a name, isValidImUserName checks
 * that the prefix letter matches the one derived from the number, and convertImUserNameToUserId
 * reverses the mapping. The password is built from both id and name and passed to PasswordEncoder.
 */
package com.renbeno.wireless.patient.utils;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstantMessagingUtil {

    /**
     * Offset added to the user id in the name; for id 1 the numeric part is 1000000.
     */
    private static final int START_USER_ID = 999999;
    /**
     * Holds 23 letters; the prefix for an id is the entry at userId % 23.
     */
    private static final String[] PREFIX_TABLE = new String[]{
            "a", "b", "c", "d", "e",
            "f", "g", "h", "j", "k",
            "m", "n", "p", "q", "r",
            "s", "t", "u", "v", "w",
            "x", "y", "z"
    };

    private static final SimpleArrayMap<String, String> CITY_MAP = new SimpleArrayMap<String, String>();

    public static Integer convertImUserNameToUserId(String imUserName){
        if(isValidImUserName(imUserName)){
            // Drops the prefix letter and subtracts the offset, so "b1000000" gives 1; an invalid
            // name yields null.
            return Integer.valueOf(imUserName.substring(1)) - START_USER_ID;
        } else {
            return null;
        }
    }

    public static boolean isValidImUserName(String imUserName){
        if(TextUtils.isEmpty(imUserName)){
            return false;
        } else {
            String prefix = imUserName.substring(0, 1);
            boolean prefixValid = false;
            for(String item : PREFIX_TABLE){
                if(item.equals(prefix)){
                    prefixValid = true;
                    break;
                }
            }
            if(!prefixValid){
                return false;
            } else {
                String remain = imUserName.substring(1);
                Pattern pattern = Pattern.compile("^[0-9-]+$");
                Matcher matcher = pattern.matcher(remain);
                if(!matcher.matches()){
                    return false;
                } else {
                    // The prefix must equal the one getImUserName would pick: "b1000000" gives id
                    // 1, 1 % 23 is 1, entry "b", so it is valid, while "a1000000" is not.
                    Integer userId = Integer.valueOf(remain) - START_USER_ID;
                    return prefix.equals(PREFIX_TABLE[userId % PREFIX_TABLE.length]);
                }
            }
        }
    }

    public static String getImUserName(Integer userId){
        // For id 24, 24 % 23 is 1, so the name is "b1000023".
        String prefix = PREFIX_TABLE[userId % PREFIX_TABLE.length];
        return new StringBuilder(prefix).append(userId + START_USER_ID).toString();
    }

    public static List<String> batchGetImUserName(List<Integer> userIds){
        // A null or empty input returns null rather than an empty list.
        if(!CollectionUtils.isEmpty(userIds)){
            List<String> imUserNames = new ArrayList<>(userIds.size());
            for(Integer userId : userIds){
                imUserNames.add(getImUserName(userId));
            }
            return imUserNames;
        } else {
            return null;
        }
    }

    public static String getImUserPassword(Integer userId, String imUserName){
        // Joins id and name with a dot, so 1 and "b1000000" give "1.b1000000" before encoding.
        String pwd = userId+"."+imUserName;
        return PasswordEncoder.INSTANCE.encode(pwd);
    }

}
