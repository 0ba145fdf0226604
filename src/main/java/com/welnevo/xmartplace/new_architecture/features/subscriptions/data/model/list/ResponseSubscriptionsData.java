/*
 * Models the subscription list response as an ArrayList of ResponseSubscriptionDataItem and
 * narrows its Object-typed lookups to that element type. Each Object overload checks the
 * argument's type and passes a matching item to a typed overload, which calls the ArrayList
 * version. Any other argument, including null, gets the not-found result without a search. size
 * and removeItemAt reach the list through getSize and removeAt.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list;

import java.util.ArrayList;

public final class ResponseSubscriptionsData extends ArrayList<ResponseSubscriptionDataItem> {
    public static final int $stable = 0;

    public boolean contains(ResponseSubscriptionDataItem responseSubscriptionDataItem) {
        return super.contains(responseSubscriptionDataItem);
    }

    public int indexOf(ResponseSubscriptionDataItem responseSubscriptionDataItem) {
        return super.indexOf(responseSubscriptionDataItem);
    }

    public int lastIndexOf(ResponseSubscriptionDataItem responseSubscriptionDataItem) {
        return super.lastIndexOf(responseSubscriptionDataItem);
    }

    public boolean remove(ResponseSubscriptionDataItem responseSubscriptionDataItem) {
        return super.remove(responseSubscriptionDataItem);
    }

    public ResponseSubscriptionDataItem removeAt(int i) {
        // With an int argument Java picks ArrayList.remove(int), so this removes and returns the
        // element at index i. It throws IndexOutOfBoundsException when i is out of range.
        return remove(i);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final boolean contains(Object obj) {
        // null fails instanceof, so contains(null) is false even when the list holds null
        // elements.
        if (obj instanceof ResponseSubscriptionDataItem) {
            return contains((ResponseSubscriptionDataItem) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ResponseSubscriptionDataItem) {
            return indexOf((ResponseSubscriptionDataItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ResponseSubscriptionDataItem) {
            return lastIndexOf((ResponseSubscriptionDataItem) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof ResponseSubscriptionDataItem) {
            return remove((ResponseSubscriptionDataItem) obj);
        }
        return false;
    }

    public final ResponseSubscriptionDataItem removeItemAt(int i) {
        return removeAt(i);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
