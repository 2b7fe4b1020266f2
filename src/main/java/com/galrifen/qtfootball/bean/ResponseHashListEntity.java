/*
 * Groups lists of items under string keys, one list per team key.
 */
package com.galrifen.qtfootball.bean;

import java.util.List;
import java.util.Map;

//2.返回HashList对象（responseEntity）
public class ResponseHashListEntity<T>  {

    //2.1 球队存字典数据对象集
    private Map<String, List<T>> hashList;

    /**
     * Counts keys, not items: three teams with five entries each give 3, and a null map gives 0.
     */
    public int getTotal(){
        return (getHashList()!=null)?getHashList().size():0;
    }
    public Map<String, List<T>> getHashList() {
        return hashList;
    }

    public void setHashList(Map<String, List<T>> hashList) {
        this.hashList = hashList;
    }
}
