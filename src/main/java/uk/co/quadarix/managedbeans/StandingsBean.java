/*
 * Holds one row of a standings table: a team name plus seven boxed Long values, each stored and
 * returned exactly as given. Nothing here works out one value from another. Because the fields are
 * objects and not primitives, any value never set reads back as null.
 */
package uk.co.quadarix.managedbeans;

public class StandingsBean {
    String TeamName;
    Long A;
    Long L;
    Long D;
    Long F;
    Long P;
    Long W;
    Long Pts;

    public Long getA() {
        return A;
    }

    public void setA(Long a) {
        A = a;
    }

    public Long getL() {
        return L;
    }

    public void setL(Long l) {
        L = l;
    }

    public Long getD() {
        return D;
    }

    public void setD(Long d) {
        D = d;
    }

    public Long getF() {
        return F;
    }

    public void setF(Long f) {
        F = f;
    }

    public Long getP() {
        return P;
    }

    public void setP(Long p) {
        P = p;
    }

    public Long getW() {
        return W;
    }

    public void setW(Long w) {
        W = w;
    }

    public Long getPts() {
        return Pts;
    }

    public void setPts(Long pts) {
        Pts = pts;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }
}
