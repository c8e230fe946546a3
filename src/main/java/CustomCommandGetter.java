class CustomCommandGetter {

    /** returns a list of custom commands in the file [fullPath].
     */
    static synchronized OLL scanFile(String fullPath, String newAction) {

        return scan(FOS.readFromFileWithoutTexComments(fullPath), newAction);
    }

    /** returns a OLL<CommandRepresentation> that holds the definitions of all nc commands.
     *
     * @param action either \renewcommand or \newcommand
     * @return an 'unsorted' OLL<CommandRepresentation> that represents all command objects 
     */
    static synchronized OLL scan(String contents, String action) {
        String[] chunks = contents.split(action);
        OLL r = new OLL(); // resulting set of commands
        String name; // name of command created/renewed
        int argCount; // argument count for new command

        int l = chunks.length;
        for (int i = 1; i < l; i++) {

            String[] nameSplit = BracketsTokenizer.split(chunks[i], "{", "}");
            
            name = nameSplit[1]; //first arg is name

            String[] argCountSplit =                        // second arg is count in []
                BracketsTokenizer.split(
                BracketsTokenizer.split(nameSplit[2], "{", "}")[0], "[", "]"); 

            String argc = argCountSplit[1];

            if (argc == "") {
                argCount = 0;
            } else {
                argCount = Help.str2int(argc);

            }
            if (Constants.DBG) System.out.println(name + " takes " + argCount + " arguments");

            r.append(new CommandRepresentation(argCount, name));
        }
        return r;
    }

    public static void main(String[] args) {
        System.out.println(scanFile(args[1], args[0]));
    }
}
