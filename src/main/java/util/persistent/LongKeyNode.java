package util.persistent;

/** 
 * An immutable array of sorted long keys and their values.
 */

public final class LongKeyNode {

    public final long keys[];  
    public final Object values[];
    public final int size;
   
    public LongKeyNode(int size, long keys[], Object values[]) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Binary search over the first size keys, which must be in ascending order. Returns the index
     * of a match, or -(insertion point) - 1 if there is none.
     */
    public final int indexOf(long key) {

        int high = size - 1;
        if(high == -1)
            return -1;
        if(high == 0)
        {
            // a single key: -1 when it is greater than the searched one, else -2
            long first = keys[0];
            return first != key ? ((first > key) ? -1 : -2) : 0;
        }

        int low, mid, notLess, isLess;

        low = 0;
        
        while(low <= high)
        {
            // + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift keeps
            // the midpoint non-negative even if the sum overflows.
            mid = low + high >>> 1;
            isLess = keys[mid] - key < 0 ? 1 : 0;

            notLess = isLess ^ 1;

            if(notLess != 0)    
            {
                if((keys[mid] - key) <= 0) 
                    return mid; 
                else                       
                    high = mid - 1;                    
            }else{
                low = mid + 1;
            }
        }

        // Example: for keys {10, 20, 30} and key 25, low ends at 2, so the result is -3.
        return -low - 1;
    }
    
    /**
     * Returns a copy with the given value inserted at its key, leaving out entries whose value is null.
     */
    public final LongKeyNode insert(Object value, long key) {

        // Counts non-null values across the whole values array, so the result has room for those
        // entries plus the new one.
        int count = 0;
        
        for(Object o : values)
        {
            if(o != null)
                count++;
        }

        long _keys[] = new long[count + 1];
        Object _vals[] = new Object[count + 1];

        int outIndex, srcIndex;

        // If there are no live entries, the result holds only the new pair.
        if((count + 1) <= 1)
        {
            _keys[0] = key;
            _vals[0] = value;
        }else{
            outIndex = 0; srcIndex = 0;
            while(outIndex < (count + 1))
            {  
                // Copies live entries in order, skipping null values, until the first key greater
                // than the new one. The new pair goes right before that key.
                if(outIndex >= size || srcIndex >= size) 
                    break;
                
                long entryKey = keys[srcIndex];
                Object entryValue = values[srcIndex];

                // An equal key is not replaced. For keys {10, 20} and inserting 20, the result is
                // {10, 20, 20}.
                if(entryKey > key)
                {
                    _keys[outIndex] = key;
                    _vals[outIndex] = value; 
                    outIndex++;
                    break;
                }else if(entryValue == null)
                {
                    srcIndex++;
                }else{
                    _keys[outIndex] = entryKey;
                    _vals[outIndex] = entryValue;
                    outIndex++; ++srcIndex;
                }
            }

            // All source slots were used without finding a greater key, so the new pair goes last,
            // at index count.
            if(srcIndex == size)
            {
                _keys[count] = key;
                _vals[count] = value;
            }else{             
                // Copies the rest, starting with the greater key that stopped the first loop, and
                // still skips null values. Example: keys {10, 20, 30} with values {a, null, c},
                // inserting 25, gives {10, 25, 30}.
                while(outIndex < count + 1)
                {
                    long entryKey = keys[srcIndex];
                    Object entryValue = values[srcIndex];

                    if(entryValue != null)
                    {
                        _keys[outIndex] = entryKey;
                        _vals[outIndex] = entryValue;
                        outIndex++;
                    }
                    ++srcIndex;
                }
            }
        }

        return new LongKeyNode(count + 1, _keys, _vals);
    }
}
