// Stand-in for Umeng's social share SDK entity (not served by any registry); only a parameter type.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
