package ir.tapsell.plus.model;

/** Stand-in for Tapsell Plus SDK internals (not served by any registry; R8-renamed in the tree): the error answer of a failed report request. */
public class DefaultErrorModel {
}
