/*
 * Lets a host keep track of which fragments currently want a say in back presses.
 */
package com.jalrator.textile.common.activity;

public interface BackHandledInterface {

    void removeBackHandledFragment(BaseFragment baseFragment);

    void addBackHandledFragment(BaseFragment selectedFragment);

}
