/*
 * Holds one match fixture as text: its status, a detail line, the two team names and the two
 * scores. Each value has a getter and a setter.
 */
package uk.co.quadarix.managedbeans;

public class FixturesAManagedBean {
    String Status;
    String Detail;
    String TeamA;
    String TeamB;
    String TeamAScores;
    String TeamBScores;

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getTeamA() {
        return TeamA;
    }

    public void setTeamA(String teamA) {
        TeamA = teamA;
    }

    public String getTeamB() {
        return TeamB;
    }

    public void setTeamB(String teamB) {
        TeamB = teamB;
    }

    public String getTeamAScores() {
        return TeamAScores;
    }

    /**
     * Scores arrive as Long and are stored through toString, so 3L is read back as "3". A null
     * argument throws NullPointerException.
     */
    public void setTeamAScores(Long teamAScores) {
        TeamAScores = teamAScores.toString();
    }

    public String getTeamBScores() {
        return TeamBScores;
    }

    /**
     * Works the same way as the team A score setter, so a null argument also throws here.
     */
    public void setTeamBScores(Long teamBScores) {
        TeamBScores = teamBScores.toString();
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
