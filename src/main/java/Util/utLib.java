package Util;

/** The helpers under the name the older screens use: the same members as utGen. */
public class utLib extends utGen {
}
