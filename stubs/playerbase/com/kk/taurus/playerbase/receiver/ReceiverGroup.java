// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase:playerbase), which no registry here serves: only the members this app calls.
package com.kk.taurus.playerbase.receiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReceiverGroup implements IReceiverGroup {
    private final Map<String, BaseReceiver> mReceivers = new LinkedHashMap<>();
    private final GroupValue mGroupValue;
    private OnReceiverGroupChangeListener mListener;

    public ReceiverGroup() {
        this(new GroupValue());
    }

    public ReceiverGroup(GroupValue groupValue) {
        mGroupValue = groupValue;
    }

    @Override
    public void addReceiver(String key, BaseReceiver receiver) {
        removeReceiver(key);
        receiver.setKey(key);
        receiver.bindGroup(this);
        receiver.onReceiverBind();
        mReceivers.put(key, receiver);
        if (mListener != null) mListener.onReceiverAdd(key, receiver);
    }

    @Override
    public void removeReceiver(String key) {
        BaseReceiver receiver = mReceivers.remove(key);
        if (receiver == null) return;
        if (mListener != null) mListener.onReceiverRemove(key, receiver);
        receiver.onReceiverUnBind();
        receiver.bindGroup(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends BaseReceiver> T getReceiver(String key) {
        return (T) mReceivers.get(key);
    }

    @Override
    public List<BaseReceiver> getReceivers() {
        return new ArrayList<>(mReceivers.values());
    }

    @Override
    public GroupValue getGroupValue() {
        return mGroupValue;
    }

    @Override
    public void setOnReceiverGroupChangeListener(OnReceiverGroupChangeListener listener) {
        mListener = listener;
    }
}
