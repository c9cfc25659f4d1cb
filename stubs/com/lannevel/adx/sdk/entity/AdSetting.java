/**
 * Stand-in for the lannevel adx SDK's AdSetting entity: not the real SDK; only the nesting down to
 * So, a waterfall entry, has content.
 */
package com.lannevel.adx.sdk.entity;

public class AdSetting {

    public static class Data {

        public static class As {

            public static class Wf {

                /** A waterfall entry. */
                public static class So {

                    private final String id;
                    private final String si;
                    private final int pos;
                    private final long vt;
                    private final int st;
                    private final String cpm;

                    public So(String id, String si, int pos, long vt, int st, String cpm) {
                        this.id = id;
                        this.si = si;
                        this.pos = pos;
                        this.vt = vt;
                        this.st = st;
                        this.cpm = cpm;
                    }

                    /** Channel tag: gdt, tt, ks, ssp, noah, smb or adx. */
                    public String getId() {
                        return id;
                    }

                    /** Unit id. */
                    public String getSi() {
                        return si;
                    }

                    /** Position in the waterfall. */
                    public int getPos() {
                        return pos;
                    }

                    /** Valid time in milliseconds. */
                    public long getVt() {
                        return vt;
                    }

                    /** Slot type. */
                    public int getSt() {
                        return st;
                    }

                    public String getCpm() {
                        return cpm;
                    }
                }
            }
        }
    }
}
