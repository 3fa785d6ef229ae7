/*
 * Builds one player's animated sidebar from the selected board in SConfig: AddLine reads each
 * section's frame list and update period into Cont, ContN and Upd, then Add starts one repeating
 * task for the title and one per row. Section 1 feeds the title, and sections 2 to 16 feed rows
 * Line1 to Line15 with scores 15 down to 1. Each row task advances its own frame counter and
 * removes the entry it showed last time. It then adds the new text with placeholders filled in by
 * StringReplacer. The task ids are gathered in Tasks.
 */
package com.elrolia.SSB.scoreboard;

import com.elrolia.SSB.SSB;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

/**
 * A listener that also holds the parsed board layout and the objective that the scheduled tasks
 * draw into.
 */
public class Lines implements Listener{
	private SSB plugin;
	/**
	 * Blank-line entry names, filled by Add: index i holds i+1 spaces, so a row with score s uses
	 * s+1 spaces.
	 */
	public List<String> Empty = new ArrayList<String>();
	/**
	 * Entry k is the frame count of section k, or 0 when that section has no content.
	 */
	public List<Integer> ContN = new ArrayList<Integer>();
	public String ScoreName, LineN, LineT; 
	/**
	 * Replaced by each AddLine call; the tasks read this field when they run, not a copy taken
	 * when they were scheduled.
	 */
	public Objective obj;
	/**
	 * The ids of the repeating tasks this Lines scheduled, so they can be cancelled.
	 */
	public List<Integer> Tasks = new ArrayList<Integer>();
	/**
	 * Frames per section, indexed [section][frame] with both counted from 1. Because AddLine also
	 * writes the slot after the last frame, a section can hold at most 997 frames and the section
	 * number can be at most 19.
	 */
	public String[][] Cont = new String[20][999];
	/**
	 * Update period in ticks per section number, read once when that section's task is scheduled;
	 * a section without an update key stays 0.
	 */
	public int[] Upd = new int[20];
	
	/**
	 * The plugin gives access to SConfig, RConfig, cvar.SelBoard and the shared board, and it is
	 * the owner of every scheduled task.
	 */
	public Lines (SSB plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Parses the selected board into Cont, ContN and Upd, numbering sections from 1 in the order
	 * getKeys returns them, then calls Add to start the display.
	 */
	@SuppressWarnings("unchecked")
	public void AddLine(Player player){	
		// Each player gets an objective named "a" plus their name on the shared board; Bukkit
		// throws if that name is already registered there.
		obj = plugin.BoardOption.board.registerNewObjective("a"+player.getName(), "dummy");
			Integer NLine = 0;
			// Placeholder for index 0, so ContN positions line up with the 1-based section
			// numbers.
			ContN.add(0);
			// Each top-level key is one section: the first is the title, and the second onward are
			// rows.
			for(String LineN : plugin.SConfig.getConfigurationSection(plugin.cvar.SelBoard).getKeys(false)){
				NLine = NLine + 1;
				// Makes sure ContN has a slot for this section, so ContN.set below and the row
				// guards can index it even if the section has no content key.
				ContN.add(0);
				// Only keys named content or update, in any case, change state; any other key in
				// the section is ignored.
				for(String LineT : plugin.SConfig.getConfigurationSection(plugin.cvar.SelBoard+"."+LineN).getKeys(false)){
					ConfigurationSection Section = plugin.SConfig.getConfigurationSection(plugin.cvar.SelBoard+"."+LineN);
					// The section, list and update value are read again for every key, but the
					// list is only used in the content branch.
					List<String> StrContent = (List<String>) Section.getList("content");
					// getInt gives 0 when the update key is absent.
					Integer Update = Section.getInt("update");
					
					if(LineT.equalsIgnoreCase("content")){
						Integer size = StrContent.size();
						// Frame i of the list goes to slot i+1, and the slot after it is cleared
						// first. With three frames, slots 1 to 3 are filled and slot 4 ends up
						// null.
						for (Integer i = 0; i < size; i++){
							Integer z = i + 1;
							Cont[NLine][z+1] = null;
							Cont[NLine][z] = StrContent.get(i);
						}
						// The frame count becomes the bound the tasks cycle through.
						ContN.set(NLine, StrContent.size());
					}	
					else if(LineT.equalsIgnoreCase("update")){
						Upd[NLine] = Update;
					}
				}
			}

		// Scheduling has to come after parsing, because every Line method reads ContN and Upd when
		// it is called.
		Add(player);
	}
	
	/**
	 * Fills the blank-line names and starts the title task and the row tasks; AddLine must have
	 * filled ContN, Cont and Upd first.
	 */
	public void Add(Player player){
		// Each blank line needs a distinct entry name, so they differ in length
		Empty.add(" ");
		Empty.add("  ");
		Empty.add("   ");
		Empty.add("    ");
		Empty.add("     ");
		Empty.add("      ");
		Empty.add("       ");
		Empty.add("        ");
		Empty.add("         ");
		Empty.add("          ");
		Empty.add("           ");
		Empty.add("            ");
		Empty.add("             ");
		Empty.add("              ");
		Empty.add("               ");
		Empty.add("                ");
		// The title starts first. Line1 to Line15 then take sections 2 to 16 with scores 15 to 1;
		// the sidebar sorts by score, highest first, so Line1 is the top row.
		BoardTitle();
		Line1(player);
		Line2(player);
		Line3(player);
		Line4(player);
		Line5(player);
		Line6(player);
		Line7(player);
		Line8(player);
		Line9(player);
		Line10(player);
		Line11(player);
		Line12(player);
		Line13(player);
		Line14(player);
		Line15(player);

	}
	
	/**
	 * Drives the sidebar title from section 1, showing its frames in turn.
	 */
	public void BoardTitle(){
		// The period is taken from Upd now, so a later change to Upd does not change this task's
		// rate.
		int Updt = Upd[1];
		int NLine = 1;
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    // Runs on the main thread, first after 1 tick and then every Updt ticks; the returned id
	    // is kept for cancelling.
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	// A field of the anonymous task, so it keeps its value between runs; starting at 0
	    	// makes the first run show frame 1.
	    	Integer LN = 0;
	        public void run() {
				// Cycles 1, 2, …, count, 1. With 3 frames the runs show 1, 2, 3, 1, 2. The count
				// is read from ContN on each run.
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}
				String cont = Cont[NLine][LN];
	    	    // obj is the objective of the one player this Lines was made for.
	    	    obj.setDisplaySlot(DisplaySlot.SIDEBAR);
	    	    // Setting the display slot on every run has the same effect as setting it once.
	    	    // Because & has no special regex meaning, replaceAll turns every & into §.
	    	    obj.setDisplayName(cont.replaceAll("&", "§"));
	    	    
	        }
	    }, 1L, Updt); 	
	    // Tasks gets one id for each task actually scheduled; skipped rows add none.
	    Tasks.add(TaskId);
	}
	
	
	/**
	 * Shows section 2 as the row with score 15. Line2 to Line15 repeat these steps with only the
	 * section number and score changed.
	 */
	public void Line1(Player player){
		int Updt = Upd[2];
		int NLine = 2;
		// A section missing from the board, or without content, gets no row and no task.
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    // The task's fields persist across runs: the Score just set, the entry shown last, the
	    // frame counter, a first-run flag and the row's fixed score value.
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	// Stays 0 until the first run ends, so there is no previous entry to remove on the
	    	// first run.
	    	int FirstR = 0;
			// The row's score is both its position on the sidebar and its index into Empty.
			int Score = 15;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				String cont = Cont[NLine][LN];
				// An empty frame shows a line of spaces, because an entry name is needed for the
				// row to take up space.
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					// Removing old first matters even when the previous frame was also blank,
					// because otherwise a text entry from an earlier frame would stay next to the
					// blank one.
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						// Removes exactly the entry shown on the previous run, held in old, so it
						// still matches when the ping or server name have changed since.
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	// Placeholders are filled on every run, so the ping and server name are
			    	// refreshed at the row's own period.
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		// Both branches end here, so old always names the entry this run added, whether it
	    		// was blank or text.
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);  
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 3, score 14; same steps as Line1.
	 */
	public void Line2(Player player){
		int Updt = Upd[3];
		int NLine = 3;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 14;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 4, score 13; same steps as Line1.
	 */
	public void Line3(Player player){
		int Updt = Upd[4];
		int NLine = 4;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 13;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}

	/**
	 * Section 5, score 12; same steps as Line1.
	 */
	public void Line4(Player player){
		int Updt = Upd[5];
		int NLine = 5;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 12;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	

	/**
	 * Section 6, score 11; same steps as Line1.
	 */
	public void Line5(Player player){
		int Updt = Upd[6];
		int NLine = 6;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 11;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 7, score 10; same steps as Line1.
	 */
	public void Line6(Player player){
		int Updt = Upd[7];
		int NLine = 7;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 10;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 8, score 9; same steps as Line1.
	 */
	public void Line7(Player player){
		int Updt = Upd[8];
		int NLine = 8;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 9;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 9, score 8; same steps as Line1.
	 */
	public void Line8(Player player){
		int Updt = Upd[9];
		int NLine = 9;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 8;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 10, score 7; same steps as Line1.
	 */
	public void Line9(Player player){
		int Updt = Upd[10];
		int NLine = 10;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 7;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 11, score 6; same steps as Line1.
	 */
	public void Line10(Player player){
		int Updt = Upd[11];
		int NLine = 11;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 6;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 12, score 5; same steps as Line1.
	 */
	public void Line11(Player player){
		int Updt = Upd[12];
		int NLine = 12;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 5;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 13, score 4; same steps as Line1 except that the frame text is kept in a field.
	 */
	public void Line12(Player player){
		int Updt = Upd[13];
		int NLine = 13;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	// Here cont is a field rather than a local, but each run assigns it before reading it,
	    	// so the stored value changes nothing.
	    	String old, cont;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 4;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			// Removes exactly the entry shown on the previous run, held in old,
		        			// so it still matches when ping or server name have changed since.
		        			// Both branches do the same.
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		// Remember the last shown entry so the next run can remove it
	    		old = score.getEntry();
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 14, score 3; same steps as Line1.
	 */
	public void Line13(Player player){
		int Updt = Upd[14];
		int NLine = 14;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 3;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 15, score 2; same steps as Line1.
	 */
	public void Line14(Player player){
		int Updt = Upd[15];
		int NLine = 15;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 2;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Section 16, score 1, the bottom row; same steps as Line1.
	 */
	public void Line15(Player player){
		int Updt = Upd[16];
		int NLine = 16;
		if(NLine >= ContN.size() || ContN.get(NLine) == 0){
			return;
		}
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	    int TaskId = scheduler.scheduleSyncRepeatingTask(plugin, new Runnable (){
	    	Score score;
	    	String old;
	    	Integer LN = 0;
	    	int FirstR = 0;
			int Score = 1;
			
	        public void run() {
				if(LN < ContN.get(NLine)){
					LN = LN + 1;
				}else{
					LN = 1;
				}

				
				String cont = Cont[NLine][LN];
				if(cont.equalsIgnoreCase("")){
					if(FirstR != 0){
	        			obj.getScoreboard().resetScores(old);
					}
					score = obj.getScore(Empty.get(Score));
					score.setScore(Score);
				}else{
					if(FirstR != 0){
						if(LN == 1){
		        			obj.getScoreboard().resetScores(old);
		        		}else{
		        			obj.getScoreboard().resetScores(old);
		        		}
					}
			    	score = obj.getScore(StringReplacer(cont, player));
					score.setScore(Score);
				}
							
	    		FirstR = 1;
	    		old = score.getEntry();
	    		
	        }
	    }, 1L, Updt);
	    Tasks.add(TaskId);
	}
	
	/**
	 * Turns one frame into display text by converting & colour codes and filling three
	 * placeholders with the current server name, player name and ping.
	 */
	public String StringReplacer(String ContRepl, Player player){
		
		// The server implementation name is used as a key in RConfig to find a display name for
		// it.
		String ServerName = plugin.RConfig.getString(Bukkit.getServer().getName());
		// The ping comes from the server's internal player handle, so this only works when the
		// Player is a CraftPlayer of the v1_15_R1 package; any other Player fails the cast.
		int PlayerPing = ((CraftPlayer)player).getHandle().ping;
	
		// Without an RConfig entry, the raw implementation name is shown instead.
		if(ServerName == null){
			ServerName = Bukkit.getServer().getName();
		}
		
		// & is converted before the placeholders are filled, so an & inside the server or player
		// name stays as it is. For example, "&aPing: %player_ping%" with ping 42 becomes "§aPing:
		// 42".
		ContRepl = ContRepl.replace("&", "§");
		
        // replace inserts the values literally, so $ and \ in a configured server name stay as written.
        return ContRepl.replace("%current_server%", ServerName)
        						  .replace("%player_name%", player.getName())
        						  .replace("%player_ping%", PlayerPing+"");
	}
}
