/*
 * Sorts a list of cities in place by their pinyin strings, using a bubble sort that compares
 * neighbouring entries character by character and swaps them when the earlier one is larger.
 */
package com.renbeno.wireless.patient.utils;

import com.renbeno.wireless.patient.mvp.model.entity.CityEntity;

import java.util.List;

public class ChineseSortUtil {

    public static void sortList(List<CityEntity> cities) {
        transferList(cities);
    }

    /**
     * Each outer pass moves the largest remaining entry to the end, so pass i compares only up to
     * index size-2-i; lists of zero or one element skip both loops.
     */
    private static void transferList(List<CityEntity> nameSetTwo) {
        for(int i=0;i<nameSetTwo.size()-1;i++){
            for(int j=0;j<nameSetTwo.size()-1-i;j++){
                exchangeNameOrder(j, nameSetTwo);
            }
        }
    }

    private static void exchangeNameOrder(int index, List<CityEntity> nameSetTwo) {
        String nameOne = nameSetTwo.get(index).getPinyin();
        String nameTwo = nameSetTwo.get(index + 1).getPinyin();

        // Only the shared length is compared, so equal pinyins, or one that is a prefix of the
        // other, keep their current order.
        int compareLength = nameOne.length()>=nameTwo.length()?nameTwo.length():nameOne.length();
        for (int i = 0;i<compareLength;i++){
            if(nameOne.charAt(i)<nameTwo.charAt(i)){
                break;
            } else if(nameOne.charAt(i)>nameTwo.charAt(i)){
                CityEntity entity = nameSetTwo.get(index);
                nameSetTwo.set(index,nameSetTwo.get(index + 1));
                nameSetTwo.set(index + 1,entity);
                break;
            }
        }
    }
}
