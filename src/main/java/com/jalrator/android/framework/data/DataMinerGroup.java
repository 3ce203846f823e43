package com.jalrator.android.framework.data;

import java.util.ArrayList;

/**
 * Runs the miners that its creators make, side by side, and tells its observer once, when all
 * have a result: success when at least one succeeded (getResult(i) is null for the others),
 * otherwise the first error.
 */
public class DataMinerGroup extends DataMiner<Object> {

    public interface MinerCreator {
        /**
         * Makes child i (in the order of addCreator) for the group, reporting to the given
         * observer.
         */
        DataMiner create(DataMiner group, DataMinerObserver observer);
    }

    private final ArrayList<MinerCreator> creators = new ArrayList<>();
    private final ArrayList<DataMiner> miners = new ArrayList<>();
    private boolean[] done;
    private int pending;
    private boolean anySuccess;
    private DataMinerError firstError;

    public DataMinerGroup(DataMinerObserver observer) {
        this.observer = observer;
    }

    public DataMinerGroup addCreator(MinerCreator creator) {
        creators.add(creator);
        return this;
    }

    public Object getResult(int index) {
        return miners.get(index) == null ? null : miners.get(index).getData();
    }

    public DataMiner getMiner(int index) {
        return miners.get(index);
    }

    @Override
    public void fetch(FetchType fetchType) {
        miners.clear();
        done = new boolean[creators.size()];
        pending = creators.size();
        anySuccess = false;
        firstError = null;
        for (int i = 0; i < creators.size(); i++) {
            miners.add(creators.get(i).create(this, new ChildObserver(i)));
            if (miners.get(i) == null) {
                // a creator with nothing to load for this child
                done[i] = true;
                pending--;
            }
        }
        if (pending == 0) {
            setResult(null, true, null);
        }
        for (DataMiner miner : miners) {
            if (miner != null) {
                miner.fetch(fetchType);
            }
        }
    }

    /**
     * Children report on the main thread; a child's second delivery (fresh data after stale cache)
     * is not counted again.
     */
    private class ChildObserver implements DataMinerObserver {
        private final int index;

        ChildObserver(int index) {
            this.index = index;
        }

        @Override
        public void onDataSuccess(DataMiner dataMiner) {
            anySuccess = true;
            finish();
        }

        @Override
        public boolean onDataError(DataMiner dataMiner, DataMinerError error) {
            if (firstError == null) {
                firstError = error;
            }
            finish();
            return true;
        }

        private void finish() {
            if (done[index]) {
                return;
            }
            done[index] = true;
            if (--pending == 0) {
                setResult(null, anySuccess, anySuccess ? null : firstError);
            }
        }
    }
}
