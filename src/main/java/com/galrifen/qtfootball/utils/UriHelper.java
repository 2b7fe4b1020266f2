/*
 * Builds the request URLs for the football data service as plain strings and does not send any
 * requests. Every builder starts from BASE_URL and appends path segments. Many builders pick an
 * endpoint segment from an integer code and then add ids as further segments before returning the
 * trimmed string. Callers reach the builders through the lazily created shared instance from
 * getInstance, so BASE_URL stays fixed once that instance exists. A code with no matching case
 * falls through to default, so only the group path and any ids are kept.
 */
package com.galrifen.qtfootball.utils;

public class UriHelper {
	/**
	 * Resolved from the qtfootball.baseUrl system property when the shared instance is
	 * constructed, with a built-in default when the property is absent; as an instance field it
	 * keeps that value for the instance's lifetime, so setting the property later does not change
	 * built URLs.
	 */
	private final String BASE_URL = System.getProperty("qtfootball.baseUrl", "http://203.0.113.10/football");
    private final String USER_URL = "/user";
    private final String PLAYER_RANK = "/playerRankList";
	/**
	 * volatile guarantees that other threads see a fully constructed instance once it is assigned,
	 * which the double-checked locking in getInstance depends on.
	 */
	private static volatile UriHelper instance = null;
	/**
	 * Static, so one value is shared by every caller; it starts false.
	 */
	private static boolean offLine = false;
	
	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private UriHelper(){
		
	}
	
	/**
	 * Reads the static flag, so the answer is the same whichever reference is used.
	 */
	public boolean isOffLine(){
		return offLine;
	}

	public static UriHelper getInstance() {
		// The outer null check skips locking once the instance exists; the inner check inside the
		// lock stops two threads that both saw null from each creating an instance.
		if (instance == null) {
			synchronized (UriHelper.class) {
				if (instance == null) {
					instance = new UriHelper();//初始化
				}
			}
		}
		return instance;
	}
	
	//login
	public String getLoginUrl(String mobile,String password){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
         sb.append(USER_URL);
         sb.append("/login");
		// trim only strips whitespace at the two ends of the joined string, never between
		// segments.
		return sb.toString().trim();
	}
	
	//third login
	public String get3rdLoginUrl(){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
        sb.append(USER_URL);
        sb.append("/weixinLogin");
		return sb.toString().trim();
	}

	//regist
    public String getUserCodeUrl(String mobile){
        StringBuffer sb = new StringBuffer();
        sb.append(BASE_URL);
        sb.append(USER_URL);
        sb.append("/sendCode4Register");
        return sb.toString().trim();
    }
    public String getRegisterUrl(){
        StringBuffer sb = new StringBuffer();
        sb.append(BASE_URL);
        sb.append(USER_URL);
        sb.append("/register");
        return sb.toString().trim();
    }

    public String getSetPasswordUrl(){
        StringBuffer sb = new StringBuffer();
        sb.append(BASE_URL);
        sb.append(USER_URL);
        sb.append("/setPassword");
        return sb.toString().trim();
    }
	
	
	
	//获取球员排行
	public String getPlayerRankUrl(int mType){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append(PLAYER_RANK);
		// Codes 15 and 25 share the cards endpoint; e.g. mType 3 gives
		// BASE_URL/playerRankList/queryPlayerGoal, while an unlisted code such as 5 leaves
		// BASE_URL/playerRankList alone.
		switch (mType) {
		case 3:
			sb.append("/queryPlayerGoal");
			break;
		case 6:
			sb.append("/queryPlayerShoot");
			break;
		case 7:
			sb.append("/queryPlayerPass");
			break;
		case 8:
			sb.append("/queryPlayerPassCenter");
			break;
		case 9:
            sb.append("/queryPlayerDribble");
			break;
		case 10:
			sb.append("/queryPlayerClean");
			break;
		case 11:
            sb.append("/queryPlayerAerial");
			break;
		case 12:
			sb.append("/queryPlayerTackleAndIntercept");
			break;
		case 13:
            sb.append("/queryGkPlayerSave");
			break;
		case 14:
			sb.append("/queryPlayerFoul");
			break;
		case 15:
		case 25:
            sb.append("/queryPlayerCards");
			break;
		case 4:
			sb.append("/queryPlayerAssist");
			break;
		default:
			break;
		}
		sb.append("");
		return sb.toString().trim();
	}
	
	//联赛模块二级菜单的url
	public String getLeaguesUrl(int mType){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
        sb.append("/teamRankList");
		// Shares code numbers with getPlayerRankUrl for common statistics (3 goals, 6 shots, 15
		// and 25 cards) and also maps 2 and 5; e.g. mType 5 gives BASE_URL/teamRankList/queryLoss.
		switch (mType) {
		case 3://进球
			sb.append("/queryTeamGoal");
			break;
		case 6://射正次数
			sb.append("/queryShootInfo");
			break;
		case 2://平均控球率
			sb.append("/queryPossession");
			break;
		case 7://传球成功率
			sb.append("/queryPassBall");
			break;
		case 8://传中准确率
			sb.append("/queryPassCenter");
			break;
		case 9://过人次数
            sb.append("/queryDribble");
			break;
		case 10://解围次数
			sb.append("/queryClean");
			break;
		case 11://空中对抗次数
            sb.append("/queryAerial");
			break;
		case 12://抢断拦截次数
			sb.append("/queryTackleAndIntercept");
			break;
		case 13://扑救率
            sb.append("/querySavesTatistics");
			break;
		case 14://犯规次数
			sb.append("/queryFoul");
			break;
		case 15://红黄牌次数
		case 25:
			sb.append("/queryRedAndYellowCard");
			break;
        case 5://每场失球
            sb.append("/queryLoss");
			break;
		default:
			break;
		}
		sb.append("");
		return sb.toString().trim();
	}
	
	
	//联赛模块一级 积分榜
    public String getLeaguesIntegralList(){
        StringBuffer sb = new StringBuffer();
        sb.append(BASE_URL);
        // Top-level endpoints like this one go straight after BASE_URL with no resource group in
        // between.
        sb.append("/queryIntegral");
        return sb.toString().trim();
    }
	
	public String getTeamRankList(){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		// Neither rank-list builder takes parameters, so the result is the same on every call.
		sb.append("/rankList");
		sb.append("/queryTeamRankList");
		sb.append("");
		return sb.toString().trim();
	}
	
	
	//球队动态数据
	public String getTeamStatList(int type,String teamId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamPlayerInfo");
		// type 0 selects the overall info endpoint; any other value goes into the path before the
		// team id, e.g. type 2 with teamId t1 gives
		// BASE_URL/teamPlayerInfo/queryMatchTeamInfo/2/t1.
		if(type==0){
			sb.append("/queryTeamInfoById");
		}else{
            sb.append("/queryMatchTeamInfo");
			sb.append("/");
			sb.append(type);
		}
		sb.append("/");
		// StringBuffer.append writes a null teamId as the text null, so callers must pass a real
		// id.
		sb.append(teamId);
		return sb.toString().trim();
	}
	
	
	//球员动态数据
	public String getPlayerStatList(int type,String playerId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamPlayerInfo");
		// Same shape as getTeamStatList: type 0 gives .../queryPlayerInfoById/{playerId}, and
		// other values insert the type before the id.
		if(type==0){
			sb.append("/queryPlayerInfoById");
		}else{
            sb.append("/queryMatchPlayerInfo");
			sb.append("/");
			sb.append(type);
		}
		sb.append("/");
		sb.append(playerId);
		return sb.toString().trim();
	}
	
	
	//门将动态数据
	public String getGoalKeeperStatList(int type,String playerId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamPlayerInfo");
		if(type==0){
			sb.append("/queryGoalKeeperById");
		}else{
            sb.append("/queryMatchPlayerInfo");
			sb.append("/");
			sb.append(type);
		}
		sb.append("/");
		sb.append(playerId);
		return sb.toString().trim();
	}
	
	
	
	//一级菜单 球员排行榜
	public String getPlayer1StUrl(){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/rankList");
		sb.append("/queryPlayerRankList");
		sb.append("");
		return sb.toString().trim();
	}
	
	//get team info
	public String getTeams(){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/queryTeamInfo");
		return sb.toString().trim();
	}
	
	//get players
	public String getPlayersByTeam(String teamId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		// teamId becomes the final path segment, e.g. BASE_URL/queryPlayesByTeam/t1.
		sb.append("/queryPlayesByTeam");
		sb.append("/");
		sb.append(teamId);
		return sb.toString().trim();
	}
	
	public String getMatchByStatus(String status,int page){
		StringBuffer sb = new StringBuffer();
		// parseInt throws NumberFormatException for a null or non-numeric status before any URL is
		// returned.
		int nType = Integer.parseInt(status);
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		// Only the live branch leaves out the page; e.g. status "1" and page 3 give
		// BASE_URL/teamMatch/queryMatchFinishedGame/3, and a status outside 0 to 2 returns
		// BASE_URL/teamMatch alone.
		if(nType==0){
			//正在比赛中
			sb.append("/queryMatching");
		}else if(nType==1){
			//结赛比赛
			sb.append("/queryMatchFinishedGame");
			sb.append("/");
			sb.append(page);
		}else if(nType==2){
			//未进行比赛
			sb.append("/queryMatchPre");
			sb.append("/");
			sb.append(page);
		}
		return sb.toString().trim();
	}
	
	
	//赛程根据球队查询
	public String getMatchByTeam(String teamId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		sb.append("/queryMatchByTeam");
		sb.append("/");
		sb.append(teamId);
		return sb.toString().trim();
	}
	
	
	//竞猜根据轮次查询 获取赔率
	public String getMatchByTurn(int turn){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		// The endpoint literal already ends with a slash, so turn is appended directly; e.g. turn
		// 4 gives BASE_URL/teamMatch/queryByMatchDay/4.
		sb.append("/queryByMatchDay/");
		sb.append(turn);
		return sb.toString().trim();
	}
	
	
	//比赛模块阵容数据
	public String getMatchSquad(String matchId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		sb.append("/queryMatchFormationInfo/");
		sb.append(matchId);
		return sb.toString().trim();
	}
	
	


	//控球率
	public String getMatchStation(String matchId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		// This builder uses the /matchData group, while the neighbouring match builders use
		// /teamMatch.
		sb.append("/matchData");
		sb.append("/queryMatchDataPossession/");
		sb.append(matchId);
		return sb.toString().trim();
	}
	
	//比赛前瞻数据
	public String getMatchProspective(String matchId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		// Each match builder here appends matchId straight after an endpoint literal that ends in
		// a slash.
		sb.append("/queryTeamGameProspectiveData/");
		sb.append(matchId);
		return sb.toString().trim();
	}
	
	
	//比赛实况
	public String getMatchLiveData(String matchId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		sb.append("/queryMatchData/");
		sb.append(matchId);
		return sb.toString().trim();
	}
	
	//记分牌数据
	public String getMatchScoreboardData(String matchId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		sb.append("/queryCurrentMatchEventData/");
		sb.append(matchId);
		return sb.toString().trim();
	}
	
	
	//触发数据
	public String getMatchTriggerData(String matchId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatch");
		sb.append("/queryTeamMatchGameLiveData/");
		sb.append(matchId);
		return sb.toString().trim();
	}
	
	
	/**
	 * 联赛模块对比
	 * 拼接url路径
	 */
	public String getCompareUrlInLeguage(int compareType, String compareId1, String compareId2){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamPlayerInfo");
		// Each endpoint literal ends in a slash, so the two ids are joined as id1/id2; e.g. type 2
		// with ids a and b gives BASE_URL/teamPlayerInfo/queryComparePlayerInfo/a/b.
		if(compareType == 1){//球队对比
			sb.append("/queryCompareTeamInfo/" );

		}else if(compareType == 2){//球员对比
			sb.append("/queryComparePlayerInfo/" );	

		}else if(compareType == 3){//守门员对比
			sb.append("/queryCompareGoalkeeperInfo/" );	

		}
		sb.append(compareId1);
		sb.append("/");
		sb.append(compareId2);
		return sb.toString().trim();
	}
	
	
	//获取球员本队在所有赛事中的数据排行榜中的排名及该项数据
	public String getPlayerPerStatList(int matchType,String playerId,int statType){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		if(matchType==0){//在所有赛事中
			sb.append("/playerStats");
		}else{
			sb.append("/playerStats");
		}
		// Codes 5, 13, 16, 17, 18 and 77 pick goalkeeper endpoints; e.g. statType 16 and playerId
		// p7 give BASE_URL/playerStats/queryGKPlayerZeroByPlayerId/p7, while an unlisted code
		// leaves BASE_URL/playerStats/p7.
		switch (statType) {
		case 3://进球
			sb.append("/queryPlayerGoalByPlayerId" );
			break;
		case 4://助攻            
			sb.append("/queryPlayerAssistByPlayerId" );
			break;
		case 5:
			sb.append("/queryGKPlayerLossByPlayerId" );
			break;
		case 6://射门/头球
			sb.append("/queryPlayerShootByPlayerId" );
			break;
		case 7://传球数
			sb.append("/queryPlayerPassByPlayerId" );
			break;
		case 8://传中次数
			sb.append("/queryPlayerPassCenterByPlayerId" );
			break;
		case 9://带球
			sb.append("/queryPlayerDribbleByPlayerId" );
			break;
		case 10:           
			sb.append("/queryPlayerCleanByPlayerId" );
			break;
		case 11:           
			sb.append("/queryPlayerAerialByPlayerId" );
			break;
		case 12:           
			sb.append("/queryPlayerInterceptByPlayerId" );
			break;
		case 13:         
			sb.append("/queryGKPlayerSaveByPlayerId" );
			break;
		case 14:        
			sb.append("/queryPlayerFoulByPlayerId" );
			break;
		case 15:        
			sb.append("/queryPlayerCardByPlayerId" );
			break;
		case 16:    //零封次数    
			sb.append("/queryGKPlayerZeroByPlayerId" );
			break;
		case 17:       
			sb.append("/queryGKPlayerCutByPlayerId" );
			break;
		case 18:        
			sb.append("/queryGKPlayerPenaltyByPlayerId" );
			break;
                case 77:
                        sb.append("/queryGKPlayerPassByPlayerId" );
                        break;
		default:
			break;
		}
		sb.append("/");
		sb.append(playerId);
		return sb.toString().trim();
	}
	
	
	//获取球队本队在所有赛事中的数据排行榜中的排名及该项数据
	public String getTeamPerStatList(int matchType,String playerId,int statType){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		if(matchType==0){
			sb.append("/teamStats");
		}else{
			sb.append("/teamStats");
		}
		// The playerId argument fills the last segment here; e.g. statType 1 with id t2 gives
		// BASE_URL/teamStats/integralPieChart/t2.
		switch (statType) {
		case 3://进球
			sb.append("/goalPieChart" );
			break;
		case 6://射正次数            
			sb.append("/shootPieChart" );
			break;
		case 2://平均控球率
			sb.append("/possessionPieChart" );
			break;
		case 7://传球成功率
			sb.append("/passPieChart" );
			break;
		case 8://传中准确率
			sb.append("/crossPieChart" );
			break;
		case 9://过人次数
			sb.append("/dribblePieChart" );
			break;
		case 10:           
			sb.append("/clearPieChart" );
			break;
		case 11://空中对抗次数
			sb.append("/aerialPieChart" );
			break;
		case 12://抢断拦截次数
			sb.append("/interceptPieChart" );
			break;
		case 13://扑救率
			sb.append("/savePieChart" );
			break;
		case 14://犯规次数
			sb.append("/foulPieChart" );
			break;
		case 15://黄红牌次数
			sb.append("/cardPieChart" );
			break;
            case 1:
                sb.append("/integralPieChart");
                break;
            case 5:
                sb.append("/lossPieChart");
                break;
		default:
			break;
		}
		sb.append("/");
		sb.append(playerId);
		return sb.toString().trim();
	}

	
	
	//获取本场赛事球队及球员的数据排行榜
	public String getMatchData(String matchId,int typeId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/matchData");
		// Paired codes share an endpoint (6 and 32 shots, 7 and 33 passes); e.g. typeId 33 with
		// matchId m9 gives BASE_URL/matchData/queryMatchDataPass/m9, and an unlisted code gives
		// BASE_URL/matchData/m9.
		switch (typeId) {
		case 6://射门
		case 32://对位射门
			sb.append("/queryMatchDataShoot");
			break;
		case 7://传球
		case 33://对位传球
			sb.append("/queryMatchDataPass");
			break;
		case 31://15分钟攻防
			sb.append("/queryMatchDataAttack");
			break;
		case 15:
			sb.append("/queryMatchDataCard");
			break;
		case 8:
			sb.append("/queryMatchDataCross");
			break;
		case 34:
			sb.append("/queryMatchDataCorner");
			break;
		case 10:
			sb.append("/queryMatchDataClear");
			break;
		case 9:
			sb.append("/queryMatchDataDribble");
			break;
		case 11:
			sb.append("/queryMatchDataAerial");
			break;
		case 14:
			sb.append("/queryMatchDataFoul");
			break;
		case 12:
			sb.append("/queryMatchDataIntercept");
			break;
		default:
			break;
		}
		sb.append("/");
		sb.append(matchId);
		return sb.toString().trim();
	}
	
	//获取本场比赛球队数据
	public String getTeamInMatchData(String matchId,String teamId,int typeId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/teamMatchStats");
		// 6 and 32 share the shot endpoint and 15 and 25 the card endpoint; an unlisted code
		// yields BASE_URL/teamMatchStats/{matchId}/{teamId}.
		switch (typeId) {
		case 6://射门
		case 32:
			sb.append("/queryTeamMatchShoot");
			break;
		case 7://传球
			sb.append("/queryTeamMatchPass");
			break;
		case 8://传中
			sb.append("/queryTeamMatchCross");
			break;
		case 9://带球
			sb.append("/queryTeamMatchDribble");
			break;
		case 10:
			sb.append("/queryTeamMatchClear");
			break;
		case 11:
			sb.append("/queryTeamMatchAerial");
			break;
		case 12:
			sb.append("/queryTeamMatchIntercept");
			break;
		case 13:
			sb.append("/queryTeamMatchSave");
			break;
		case 14:
			sb.append("/queryTeamMatchFoul");
			break;
		case 15:
                case 25:
			sb.append("/queryTeamMatchCard");
			break;
		case 3:
			sb.append("/queryTeamMatchGoal");
			break;
		default:
			break;
		}
		// Match id comes before team id, so swapped arguments build a different path without any
		// error.
		sb.append("/");
		sb.append(matchId);
		sb.append("/");
		sb.append(teamId);
		return sb.toString().trim();
	}
	
	//获取比赛赛事球员数据
	public String getPlayerInMatchData(String matchId,String playerId,int typeId){
		StringBuffer sb = new StringBuffer();
		sb.append(BASE_URL);
		sb.append("/playerMatchStats");
		// Here 12 selects the tackle endpoint and 22 the intercept one, whereas the other builders
		// map 12 to an intercept or tackle-and-intercept endpoint; e.g. typeId 22, match m1 and
		// player p3 give BASE_URL/playerMatchStats/queryPlayerMatchIntercept/m1/p3.
		switch (typeId) {
		case 3://进球
			sb.append("/queryPlayerMatchGoal");
			break;
		case 4:// 助攻
			sb.append("/queryPlayerMatchAssist");
			break;
		case 6://射门
			sb.append("/queryPlayerMatchShoot");
			break;
		case 7://传球
			sb.append("/queryPlayerMatchPass");
			break;
		case 8://传中
			sb.append("/queryPlayerMatchCross");
			break;
		case 9://带球
			sb.append("/queryPlayerMatchDribble");
			break;
		case 10:
			sb.append("/queryPlayerMatchClear");
			break;
		case 11:
			sb.append("/queryPlayerMatchAerial");
			break;
		case 22:
			sb.append("/queryPlayerMatchIntercept");
			break;
		case 14:
			sb.append("/queryPlayerMatchFoul");
			break;
		case 15:
                case 25:
			sb.append("/queryPlayerMatchCard");
			break;
		case 12:
			sb.append("/queryPlayerMatchTackle");
			break;
		default:
			break;
		}
		sb.append("/");
		sb.append(matchId);
		sb.append("/");
		sb.append(playerId);
		return sb.toString().trim();
	}
}
