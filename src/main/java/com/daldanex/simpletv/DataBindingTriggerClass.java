/*
 * Declares no fields, methods or constructors, so it only supplies a type named in this package.
 */
package com.daldanex.simpletv;

public class DataBindingTriggerClass {
}
