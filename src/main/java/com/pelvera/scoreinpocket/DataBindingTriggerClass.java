package com.pelvera.scoreinpocket;

/**
 * A class used to trigger data binding generation.
 */
public class DataBindingTriggerClass {

}
